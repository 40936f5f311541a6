/*
 * Asks the storage service remotely to show or hide the no-go zone map layer and returns its
 * command response.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.BoolMessage
import no.callelor.common.CommandResponse

internal suspend fun SyncSettingsRepository.setNoGoZoneMapLayerRequest(enable: Boolean): CommandResponse {
    return service.storage.callRemote(
        "SetShowNoGoZoneMapLayer",
        BoolMessage(enable),
        BoolMessage.internalSerialize,
        CommandResponse.internalSerialize,
    )
}
