/*
 * Names a w subclass bound to SettingsRepository, like TypedHolder49.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.flow.SettingsRepository
import org.c.b.w

class TypedHolder58 : w<SettingsRepository>()
