/*
 * Reads a machine id out of a control file by sending the file name and bytes to the remote side,
 * then logs and returns the id from the reply.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.ControlFileRequest
import no.callelor.common.CurrentOrgResponse
import no.callelor.common.Logger
import no.callelor.service.RemoteCallHelper
import okio.ByteString.Companion.toByteString

internal class MachineKeyFromFileReader(
    private val repository: ControlFileRepository,
    private val fileName: String,
    private val byteArray: ByteArray
) {
    // Any failure is logged and reported as null
    suspend operator fun invoke(): String? = RemoteCallHelper.call("machineKeyFromControlFile") {
        // The try sits inside the helper's block, so a failing remote call is caught here and
        // turned into null before the helper sees it.
        try {
            val c = repository.dataSource.remote
            val data = byteArray.toByteString()
            // No organisation number is passed, unlike the reminder check, so that field keeps its
            // default.
            val r = ControlFileRequest(fileName, data)
            val x = c.callRemote("MachineKeyFromControlFile", r, ControlFileRequest.ADAPTER, CurrentOrgResponse.ADAPTER)
            val m = x.machineId
            Logger.log(repository.tag, "Machine id from file: $m")
            m
        } catch (e: Exception) {
            Logger.log(repository.tag, "Failed to get machine id from control file", e)
            null
        }
    }
}
