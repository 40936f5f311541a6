/*
 * Wraps two parameterless remote calls, machine info and GNSS receiver search, each sending an
 * empty request and decoding the reply with the response type's adapter, inside
 * RemoteCallHelper.execute labelled with the Kotlin method name.
 */
package no.callelor.feltlogger.datasources

import no.callelor.common.EmptyRequest
import no.callelor.common.GnssReceiverSettings
import no.callelor.common.MachineSettings
import no.callelor.feltlogger.datasources.go.init.GoInitializer
import no.callelor.service.RemoteCallHelper

class DeviceDataSource(private val client: GoInitializer) {

    suspend fun getMachineInfo(): MachineSettings {
        return RemoteCallHelper.execute("getMachineInfo") {
            client.getStorage().callRemote(
                "GetMachineInfo",
                EmptyRequest(),
                EmptyRequest.ADAPTER,
                MachineSettings.ADAPTER,
            )
        }
    }

    /**
     * Differs from getMachineInfo only in the remote method name, label and response adapter.
     */
    suspend fun searchGNSSReceiver(): GnssReceiverSettings {
        return RemoteCallHelper.execute("searchGNSSReceiver") {
            client.getStorage().callRemote(
                "SearchGNSSReceiver",
                EmptyRequest(),
                EmptyRequest.ADAPTER,
                GnssReceiverSettings.ADAPTER,
            )
        }
    }
}
