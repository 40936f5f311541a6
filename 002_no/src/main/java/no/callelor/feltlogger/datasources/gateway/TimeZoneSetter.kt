/*
 * Reports the device's local UTC offset to the storage backend so that it can set its time zone.
 * The work runs in a coroutine started on the given scope, and the outcome is logged either way.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.CommandResponse
import no.callelor.common.IdRequest
import no.callelor.common.Logger
import no.callelor.feltlogger.datasources.events.AppScope
import no.callelor.feltlogger.datasources.go.init.GoInitializer
import no.callelor.library.feature.common.NotSetState

class TimeZoneSetter(private val client: GoInitializer, private val launcher: AppScope) {

    fun setTimeZone() {
        launcher.launch {
            // An exception from the offset lookup or the remote call is caught here and logged
            // rather than propagated, so a failed update only leaves an error entry.
            try {
                val localUTCOffset = NotSetState.localUtcOffset()
                client.storage.callRemote(
                    "SetTimeZoneFromUTCOffset",
                    IdRequest(localUTCOffset),
                    IdRequest.serializer,
                    CommandResponse.serializer
                )
                Logger.info("FeltLoggGoSetTimeZone", "SetTimeZoneFromUTCOffset: ${localUTCOffset}")
            } catch (e: Exception) {
                Logger.error("FeltLoggGoSetTimeZone", "Failed to SetTimeZoneFromUTCOffset", e)
            }
        }
    }
}
