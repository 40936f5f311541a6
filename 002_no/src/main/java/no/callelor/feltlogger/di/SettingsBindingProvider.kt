/*
 * Declares a subclass of w that takes SettingsViewModel as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.features.settings.settings.SettingsViewModel
import org.c.b.w

class SettingsBindingProvider : w<SettingsViewModel>()
