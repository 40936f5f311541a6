/*
 * Sends a control file's name, its contents and an organisation number to the remote
 * ShouldShowControlFileReminder call. The decoded reminder DTO is returned unchanged, so the
 * caller decides what to show.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.ControlFileReminderDto
import no.callelor.common.ControlFileRequest
import okio.ByteString.Companion.toByteString

internal class ControlFileReminderCheck(
    private val repository: ControlFileRepository,
    private val byteArray: ByteArray,
    private val fileName: String,
    private val orgNum: String
) : suspend () -> ControlFileReminderDto {
    override suspend operator fun invoke(): ControlFileReminderDto {
        val c = repository.dataSource.remote
        // The request carries its bytes as an okio ByteString, so the raw array is converted
        // first.
        val data = byteArray.toByteString()
        val request = ControlFileRequest(fileName, data, orgNum)
        return c.callRemote("ShouldShowControlFileReminder", request, ControlFileRequest.ADAPTER, ControlFileReminderDto.ADAPTER)
    }
}
