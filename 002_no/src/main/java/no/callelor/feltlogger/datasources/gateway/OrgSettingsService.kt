/*
 * Exposes the organisation's data-processor-agreement settings and its general settings as suspend
 * methods. Each method builds a one-shot call object from this service and its arguments and
 * invokes it at once. The call runs inside RemoteCallHelper.call under a remote name matching the
 * operation. The service holds no mutable state of its own, so its methods need no fixed order.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.feltlogger.datasources.go.dtos.DataProcessorAgreementSettingDto
import no.callelor.feltlogger.datasources.go.init.GoInitializer
import no.callelor.service.RemoteCallHelper

class OrgSettingsService(internal val client: GoInitializer, internal val json: JsonHolder) {
    /**
     * Only this method states its return type; the others take theirs from the result of the call
     * object they run.
     */
    suspend fun getDataProcessorAgreementSettings(): List<DataProcessorAgreementSettingDto> {
        return RemoteCallHelper.call(remoteName = "GetDataProcessorAgreementSettings") {
            DataProcessorAgreementSettingsFetch(this@OrgSettingsService)()
        }
    }

    suspend fun setDataProcessorAgreementSettings(subProcessor: String, enabled: Boolean) =
        RemoteCallHelper.call(remoteName = "SetDataProcessorAgreementSettings") {
            DataProcessorAgreementSettingsUpdate(this@OrgSettingsService, subProcessor, enabled)()
        }

    suspend fun getOrgSettings(key: String) =
        RemoteCallHelper.call(remoteName = "GetOrgSettings") {
            OrgSettingsFetch(this@OrgSettingsService, key)()
        }

    suspend fun setOrgSettings(key: String, setting: String, value: Boolean) =
        RemoteCallHelper.call(remoteName = "SetOrgSettings") {
            OrgSettingsUpdate(this@OrgSettingsService, key, setting, value)()
        }
}
