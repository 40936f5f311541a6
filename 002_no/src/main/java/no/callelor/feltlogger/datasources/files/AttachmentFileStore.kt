/*
 * Writes attachment bytes and builds volume file paths under per-job directories taken from the
 * path resolver, and recursively deletes job or client directories. Both path-building methods
 * join a directory with a caller-supplied name, then check the result with requireInsideDirectory
 * before the file path helper runs or anything is written. A name that canonicalises outside the
 * directory, or onto it, raises IllegalArgumentException. Deletions run inside withContext and log
 * the boolean from deleteRecursively instead of throwing.
 */
package no.callelor.feltlogger.datasources.files

import java.io.File
import kotlinx.coroutines.ag
import kotlinx.coroutines.withContext
import no.callelor.common.Logger
import no.callelor.common.model.registry.DataSourceRegistry
import no.callelor.feltlogger.datasources.go.dtos.LabelledCode

/**
 * Store attachment files
 */
class AttachmentFileStore(
    private val directoryHelper: DataSourceRegistry,
    private val pathResolver: JobFileLocationService
) {

    private val logTag = "FileStorageDataSource"

    /**
     * Save file and return saved file
     */
    fun saveOrderFile(labelledCode: LabelledCode, jobMinimal: JobMinimal): File {
        val attachmentDirectory = pathResolver.getAttachmentDir(jobMinimal)
        this.directoryHelper.ensureDirectory(attachmentDirectory)
        val filePath = attachmentDirectory + File.separator + labelledCode.codeText
        // A codeText of "../x" puts the canonical target beside the directory, and an empty
        // codeText resolves to the directory itself, so both throw before any write.
        requireInsideDirectory(attachmentDirectory, filePath)
        this.directoryHelper.ensureFilePath(filePath)
        val file = File(filePath)
        // The text is encoded with toByteArray's default UTF-8 and replaces any existing file
        // content.
        file.writeBytes(labelledCode.value.toByteArray())
        return file
    }

    /**
     * Construct file path for saving volume files
     */
    fun buildVolumeFilePath(jobMinimal: JobMinimal, volumeName: String): String {
        val volumeDirectory = (this.pathResolver.getJobDir(jobMinimal)) +
                File.separator + "volume_files"
        this.directoryHelper.ensureDirectory(volumeDirectory)
        val filePath = volumeDirectory + File.separator + volumeName
        requireInsideDirectory(volumeDirectory, filePath)
        this.directoryHelper.ensureFilePath(filePath)
        return filePath
    }

    /**
     * Canonical files resolve ".." segments and symbolic links first. Path.startsWith compares
     * whole name elements, so "/a/bc" does not count as inside "/a/b".
     */
    private fun requireInsideDirectory(directory: String, filePath: String) {
        val base = File(directory).canonicalFile
        val target = File(filePath).canonicalFile
        if (target == base || !target.toPath().startsWith(base.toPath())) {
            throw IllegalArgumentException("File name resolves outside of $directory")
        }
    }

    /**
     * Delete order folder
     *
     * @param jobMinimal order
     */
    suspend fun deleteJobFolder(jobMinimal: JobMinimal) {

        withContext(ag.d()) {

            val orderDir = this@AttachmentFileStore.pathResolver.getJobDir(jobMinimal)
            // deleteRecursively returns false if any entry could not be removed, which may leave
            // part of the tree behind.
            val success = File(orderDir).deleteRecursively()

            Logger.debug(
                this@AttachmentFileStore.logTag,
                "Delete order  folder: ${jobMinimal.orgNum} , ${jobMinimal.orgNum}" +
                        " success: $success"
            )
        }
    }

    /**
     * Delete org/client folder
     */
    suspend fun deleteClientFolder(clientMinimal: ClientMinimal) {
        withContext(ag.d()) {
            val clientDir = this@AttachmentFileStore.pathResolver.getClientDir(clientMinimal)
            val success = File(clientDir).deleteRecursively()
            Logger.debug(
                this@AttachmentFileStore.logTag,
                "Delete organization folder: ${clientMinimal.orgNum}" +
                        " success: $success"
            )
        }
    }

    companion object {
        /** check if given filepath points to existing file */
        fun isExistingPath(path: String): Boolean {
            // An empty path is answered here directly rather than passed to File.
            if (path.isEmpty()) return false
            return File(path).exists()
        }
    }
}
