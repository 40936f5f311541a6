/*
 * Fetches settings for each org number through owner.api and emits them as one list; if any fetch
 * throws, the partial results are dropped, an empty list is emitted, and the failure is logged.
 */
package no.callelor.feltlogger.datasources.orgsettings

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.Logger

internal class OrgSettingsLoader(private val orgNums: Array<String>, val owner: DataProcessorAgreementDataSource) {
    suspend operator fun invoke(it: FlowCollector<List<OrgSettingsDto>>
    )
    {
        try {
            val settings = orgNums.map { orgNum ->
                OrgSettingsDto(orgNum, owner.api.getOrgSettings(orgNum))
            }

            it.emit(settings)
        }
        catch (e: Exception) {
            it.emit(listOf<OrgSettingsDto>())
            Logger.d(owner.logTag, "Failed to get org settings", e)
        }
    }
}
