/*
 * Carries SettingsRepository as w's type argument, for type-token lookups.
 */
package no.callelor.feltlogger.features.navigation

import no.callelor.feltlogger.datasources.flow.SettingsRepository
import org.c.b.w

class PreferenceDataSourceTypeToken : w<SettingsRepository>()
