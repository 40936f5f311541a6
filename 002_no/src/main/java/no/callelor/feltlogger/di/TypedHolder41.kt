/*
 * Concrete subclass of w whose type argument is SettingsViewModel.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.features.settings.settings.SettingsViewModel
import org.c.b.w

class TypedHolder41 : w<SettingsViewModel>()
