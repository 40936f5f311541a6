/*
 * Groups organisation, order, name and path, the same values uploadAttachment takes.
 */
package no.callelor.feltlogger.datasources.skogdata.files

data class SkogDataAttachmentDto(
        val orgNum: String,
        val orderId: String,
        val fileName: String,
        val localFilePath: String
)
