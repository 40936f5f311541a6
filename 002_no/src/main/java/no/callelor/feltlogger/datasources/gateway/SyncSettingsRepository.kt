/*
 * Reads and writes sync and map settings held by the storage side of GoInitializer, with one
 * remote method per setting. Each public method calls callRemote with the method name, a request
 * message and the parsers for the request and the reply. That call is wrapped in
 * RemoteCallHelper.call under a label. Readers unwrap the reply to a Boolean, a Date or a
 * UserSettingsDto. Some readers catch every exception and return null or false, while the others
 * leave failures to RemoteCallHelper.call.
 */
package no.callelor.feltlogger.datasources.gateway

import java.util.Date
import java.util.GregorianCalendar
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import no.callelor.common.BoolMessage
import no.callelor.common.CommandResponse
import no.callelor.common.EmptyRequest
import no.callelor.common.IdRequest
import no.callelor.common.JsonStringResult
import no.callelor.feltlogger.datasources.go.init.GoInitializer
import no.callelor.service.RemoteCallHelper

class SyncSettingsRepository(internal val service: GoInitializer) {

    suspend fun getLastMapSyncTime(): Date? = RemoteCallHelper.call("GetLastMapSyncUnix") {
        try {
            // The reply's value is a count of seconds since the Unix epoch; for example, 90
            // becomes 90,000 ms, giving a Date 90 s past the epoch.
            val proto = service.storage.callRemote("GetLastMapSyncUnix", EmptyRequest(), EmptyRequest.parser, IdRequest.parser)

            GregorianCalendar().also { c ->
                c.timeInMillis = TimeUnit.SECONDS.toMillis(proto.value)
            }.time
        } catch (e: Exception) {
            // Any exception from the call or the conversion yields null instead of an error.
            null
        }
    }

    suspend fun triggerSync() = RemoteCallHelper.call("TriggerSync") { triggerSyncAction() }

    suspend fun getMapAutoSync() = RemoteCallHelper.call("GetMapAutoSync") {
        try {
            service.storage.callRemote("GetMapAutoSync", EmptyRequest(), EmptyRequest.parser,BoolMessage.parser).value
        } catch (e: Exception) {
            false
        }
    }

    suspend fun setMapAutoSync(enabled: Boolean) = RemoteCallHelper.call("SetMapAutoSync") {
        // Returns the CommandResponse as it is; exceptions are not caught here, unlike in
        // getMapAutoSync.
        service.storage.callRemote("SetMapAutoSync", BoolMessage(enabled), BoolMessage.parser, CommandResponse.parser)
    }

    suspend fun isShareContractorPositionEnabled() = RemoteCallHelper.call("IsShareContractorPositionEnabled") {
        // Without a try block, a failed call propagates into RemoteCallHelper.call instead of
        // becoming false.
        val proto = service.storage.callRemote("IsShareContractorPositionEnabled", EmptyRequest(), EmptyRequest.parser, BoolMessage.parser)

        proto.value
    }

    suspend fun setShareContractorPositionEnabled(enabled: Boolean) = RemoteCallHelper.call("SetShareContractorPositionEnabled") {
        val proto = service.storage.callRemote("SetShareContractorPositionEnabled", BoolMessage(enabled), BoolMessage.parser, CommandResponse.parser)

        proto
    }

    // The remote flag is the inverse of this one.
    suspend fun isNoGoZonesDisabled() = RemoteCallHelper.call("IsNoGoZonesDisabled") {
        val proto = service.storage.callRemote("IsNoGoZonesDisabled", EmptyRequest(), EmptyRequest.parser, BoolMessage.parser)
        !proto.value
    }

    suspend fun setNoGoZonesDisabled(enabled: Boolean) = RemoteCallHelper.call("SetNoGoZonesDisabled") {
        // The argument is negated before sending, matching the inversion in isNoGoZonesDisabled:
        // setNoGoZonesDisabled(true) sends false, and reading back gives !false, which is true.
        service.storage.callRemote("SetNoGoZonesDisabled", BoolMessage(!enabled), BoolMessage.parser, CommandResponse.parser)
    }

    suspend fun isShowNoGoZoneMapLayer() = RemoteCallHelper.call("isShowNoGoZoneMapLayer") {
        service.storage.callRemote("IsShowNoGoZoneMapLayer", EmptyRequest(), EmptyRequest.parser, BoolMessage.parser).value
    }

    suspend fun setShowNoGoZoneMapLayer(enabled: Boolean) = RemoteCallHelper.call("setShowNoGoZoneMapLayer") { setNoGoZoneMapLayerRequest(enabled) }

    /**
     * The user's settings (unit system and time zone offset), decoded from the JSON reply; null
     * when the call or the decoding fails.
     */
    suspend fun getSettings(): UserSettingsDto? = RemoteCallHelper.call("GetUserSettings_JSON") {
        try {
            val proto = service.storage.callRemote("GetUserSettings_JSON", EmptyRequest(), EmptyRequest.parser, JsonStringResult.ADAPTER)
            // Decoding uses the shared lenient Json, so keys unknown to UserSettingsDto are
            // skipped; other decoding errors fall to the catch below.
            settingsJson.decodeFromString(UserSettingsDto.serializer(), proto.json)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * These four flags share readFlag, whose method name serves both as the helper label and as
     * the remote method.
     */
    suspend fun isSdkOverviewShown() = readFlag("IsSdkOverviewShown")

    suspend fun getAutoWork() = readFlag("GetAutoWork")

    suspend fun isCrewLocationEnabled() = readFlag("IsCrewLocationEnabled")

    suspend fun getAutoOfflineProfiles() = readFlag("GetAutoOfflineProfiles")

    /**
     * A remote on/off flag; as for the map auto sync, any failure reads as off.
     */
    private suspend fun readFlag(methodName: String): Boolean = RemoteCallHelper.call(methodName) {
        try {
            service.storage.callRemote(methodName, EmptyRequest(), EmptyRequest.parser, BoolMessage.parser).value
        } catch (e: Exception) {
            false
        }
    }

    private companion object {
        /**
         * Built once and reused by every getSettings call.
         */
        val settingsJson = Json { ignoreUnknownKeys = true }
    }
}
