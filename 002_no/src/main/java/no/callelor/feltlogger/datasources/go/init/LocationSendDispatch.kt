/*
 * Wraps one location so that invoking the object later pushes it into the machine location
 * channel.
 */
package no.callelor.feltlogger.datasources.go.init

import no.callelor.common.PbLocation

class LocationSendDispatch(private val channel: MachineLocationChannel, private val locationResponse: PbLocation) {
    suspend operator fun invoke() {
        channel.sendLocation(locationResponse)
    }
}
