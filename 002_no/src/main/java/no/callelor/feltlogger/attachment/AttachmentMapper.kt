/*
 * Turns a server attachment DTO into a local database record for one org and machine, with
 * location SERVER and a timestamp of the current epoch milliseconds.
 */
package no.callelor.feltlogger.attachment

import java.util.Date
import no.callelor.feltlogger.core.AttachmentLocalDb
import no.callelor.feltlogger.datasources.adapters.model.AttachmentLocation
import no.callelor.feltlogger.datasources.go.dtos.AttachmentInfoDto

fun toAttachmentRecord(
    attachmentDto: AttachmentInfoDto,
    orgNum: String,
    machineId: String,
) = AttachmentLocalDb(
    orgNum,
    machineId,
    attachmentDto.filename,
    attachmentDto.fileId,
    "",
    "",
    "",
    AttachmentLocation.SERVER,
    null,
    Date().time,
)
