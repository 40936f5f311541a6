/*
 * Fetches one organisation's settings by its number through the org settings client and wraps them
 * in a Settings result.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.Settings

class OrgLookupCall(
    private val service: OrgSettingsService,
    private val orgNum: String,
) {

    suspend operator fun invoke() : Settings {
        val orgSettings = service.client.apiClient().getOrgSettings(orgNum)
        return Settings(
            orgSettings = orgSettings,
        )
    }

}
