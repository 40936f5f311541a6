/*
 * Serves data processor agreement settings as flows that fetch again after writes. Each of the two
 * counters acts as a trigger: a write call first sends the change to the service and then
 * increments its counter. flatMapLatest then restarts the flow tied to that counter, so collectors
 * get a fresh fetch.
 */
package no.callelor.feltlogger.datasources.orgsettings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import no.callelor.common.Logger
import no.callelor.feltlogger.datasources.gateway.OrgSettingsService
import no.callelor.feltlogger.datasources.go.dtos.DataProcessorAgreementSettingDto

internal class DataProcessorAgreementDataSource internal constructor(
    internal val api: OrgSettingsService
) {
    internal val logTag = "DataProcessorAgreementDataSource"

    /**
     * Both counters start at 1 and only grow, for example 1 to 2 after setAgreementFlag.
     * Incrementing matters because a StateFlow drops a value equal to its current one, so a
     * repeated value would not trigger a reload.
     */
    private val loadCount = MutableStateFlow(1)
    private val updateCount = MutableStateFlow(1)

    fun observeAgreements(): Flow<List<DataProcessorAgreementSettingDto>> =
        loadCount.flatMapLatest {
            flow {
                try {
                    emit(api.getDataProcessorAgreementSettings())
                } catch (e: Exception) {
                    // The empty list is emitted before logging, so collectors see no agreements
                    // rather than an error.
                    emit(listOf())
                    Logger.logError(logTag, "Failed to get data processor agreement: ${e.message}")
                }
            }
        }

    /**
     * Like observeAgreements, a failed load emits an empty list and logs (see OrgSettingsLoader).
     */
    fun observeAgreementsFor(vararg orgs: String): Flow<List<OrgSettingsDto>> {
        return updateCount.flatMapLatest {
            // Every count value builds a new OrgSettingsFlowCollector over a copy of the org ids.
            // It is invoked with this flow collector and the count.
            flow { OrgSettingsFlowCollector(arrayOf(*orgs), this@DataProcessorAgreementDataSource)(this, it) }
        }
    }

    suspend fun setAgreementFlag(agreementId: String, accepted: Boolean) {
        // If the service call throws, loadCount is not bumped and the exception reaches the
        // caller.
        api.setDataProcessorAgreementSettings(agreementId, accepted)
        // Increase number to trigger refresh.
        loadCount.emit(loadCount.value + 1)
    }

    suspend fun updateAgreementSetting(organizationId: String, settingType: String, value: Boolean) {
        // This bumps only updateCount, so only observeAgreementsFor flows reload, not
        // observeAgreements. A throwing call skips the bump.
        api.setOrgSettings(organizationId, settingType, value)
        updateCount.emit(updateCount.value + 1)
    }
}
