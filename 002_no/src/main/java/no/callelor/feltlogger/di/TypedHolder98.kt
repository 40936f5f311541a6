/*
 * Concrete w subclass bound to SettingsRepository, as TypedHolder58 is.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.flow.SettingsRepository
import org.c.b.w

class TypedHolder98 : w<SettingsRepository>()
