/*
 * Broadcasts machine locations from sendLocation to every collector of locations.
 */
package no.callelor.feltlogger.datasources.go.init

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import no.callelor.common.PbLocation

class MachineLocationChannel {
    private val channelName = "FeltLoggGoMachineLocation"
    /**
     * With no replay or buffer, emit waits for active collectors, and a location sent when there
     * are none is lost.
     */
    private val locationChannel = MutableSharedFlow<PbLocation>()
    val locations: SharedFlow<PbLocation> = locationChannel

    suspend fun sendLocation(location: PbLocation) {
        locationChannel.emit(location)
    }
}
