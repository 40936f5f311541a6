/*
 * Declares a subclass of w that takes SettingsRepository as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.flow.SettingsRepository
import org.c.b.w

class SettingsRepositoryBindingProvider : w<SettingsRepository>()
