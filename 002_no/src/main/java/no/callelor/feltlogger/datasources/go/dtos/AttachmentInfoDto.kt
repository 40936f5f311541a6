/*
 * Serializable attachment reference whose file type is derived from its filename, both for
 * reporting the type and for checking support.
 */
package no.callelor.feltlogger.datasources.go.dtos

import kotlinx.serialization.Serializable
import no.callelor.common.fileTypeOf
import no.callelor.common.isSupportedFileType

@Serializable
data class AttachmentInfoDto(
    val fileId: String,
    val filename: String
) {
    /**
     * Passes the same filename-derived type that fileType returns to isSupportedFileType, so the
     * two methods always agree.
     */
    fun hasSupportedFileType(): Boolean {
        return isSupportedFileType(fileTypeOf(filename))
    }

    fun fileType(): String {
        return fileTypeOf(filename)
    }
}
