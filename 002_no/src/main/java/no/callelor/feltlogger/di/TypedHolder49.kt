/*
 * Concrete w subclass whose type argument is SettingsRepository.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.flow.SettingsRepository
import org.c.b.w

class TypedHolder49 : w<SettingsRepository>()
