/*
 * Pairs an organisation number with the Settings fetched for it.
 */
package no.callelor.feltlogger.datasources.orgsettings

import no.callelor.common.Settings

data class OrgSettingsDto(val orgNum: String, val settings: Settings)
