/*
 * Uploads a control file's bytes together with the organisation number, ssid, cpuid and path
 * through the repository's remote client, logging the file name first. The command response is
 * checked for its error flag: a set flag becomes an ApiException carrying the error message, and
 * otherwise the response message is returned.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.CommandResponse
import no.callelor.common.Logger
import no.callelor.common.UploadControlFileRequest
import no.callelor.service.ApiException
import okio.ByteString.Companion.toByteString

internal class ControlFileUploader(
    private val repository: ControlFileRepository,
    private val fileName: String,
    private val fileBytes: ByteArray,
    private val orgNum: String,
    private val ssid: String,
    private val cpuid: String,
    private val path: String
) : suspend () -> String {
    override suspend operator fun invoke(): String {
        Logger.log(repository.tag, "Uploading control file: $fileName")
        val c = repository.dataSource.remote
        val f = fileBytes.toByteString()
        // The file name only appears in the log line; the request carries the bytes but not the
        // name.
        val r = UploadControlFileRequest(orgNum, f, ssid, cpuid, path)
        val response = c.callRemote("UploadControlFile", r, UploadControlFileRequest.ADAPTER, CommandResponse.ADAPTER)
        // A refused upload comes back with the error flag set; its message is the reason to show.
        if (response.error) throw ApiException(response.errorMessage)
        return response.message
    }
}
