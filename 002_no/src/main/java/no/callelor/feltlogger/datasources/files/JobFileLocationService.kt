/*
 * Works out the folders for jobs and their attachments under a base path that follows jobStore's
 * storage path flow. When the flow emits a new non-null path, the job tree is moved there. The
 * source is a "skogdata" folder under the new path if one exists, or else the old base's
 * FeltLoggJobs folder. Attachment records whose localPath contains the old base are then
 * rewritten. Lookups build base/FeltLoggJobs/client/"orderNum - supplier"/attachment, and
 * getAttachmentDir tidies old folder names before creating that directory. basePath is mutable
 * state written by the collector coroutine and read by every lookup, so lookups before the first
 * emission use rootPath.
 */
package no.callelor.feltlogger.datasources.files

import java.io.File
import no.callelor.common.Logger
import no.callelor.common.toSafeFileName
import no.callelor.feltlogger.datasources.attachments.AttachmentRepository
import no.callelor.feltlogger.datasources.events.AppScope
import no.callelor.library.core.common.LibraryCommonBase

class JobFileLocationService(
    private val repository: AppScope,
    private val jobStore: LibraryCommonBase,
    private val fileSource: AttachmentRepository,
    private val rootPath: String,
) {
    private val tag = "JobFileLocationService"
    /**
     * Starts as rootPath and is replaced after each emitted path is handled, so lookups made while
     * a migration runs still point at the old tree.
     */
    private var basePath: String = rootPath
    private val folderName = "FeltLoggJobs"
    private val skogDataFolder = "skogdata"
    private val attachmentFolder = "attachment"

    init {
        repository.launch {
            jobStore.storagePathFlow().collect { path ->
                if (path == null) {
                    // A null path resets to rootPath without moving any files.
                    basePath = rootPath
                    return@collect
                }
                if (path != basePath) {
                    // Captured before migrating because migrateSkogData reads basePath as its
                    // fallback source, and basePath only changes at the end of this block.
                    val oldBasePath = basePath
                    // Records are rewritten only when the move reports success, but basePath
                    // switches to the new path either way.
                    if (migrateSkogData(path)) {
                        val attachments = fileSource.loadAllAttachments()
                        attachments.forEach { attachment ->
                            if (attachment.localPath.contains(oldBasePath)) {
                                Logger.info(tag, "Change localpath for ${attachment.fileName}")
                                // The copy holds the new localPath and replaces the stored record.
                                // The replace also collapses doubled separators, e.g. "/old//x"
                                // with old "/old" and new "/new/" gives "/new/x".
                                fileSource.getAttachmentSize(attachment.copy(
                                    localPath = attachment.localPath.replace(oldBasePath, path).replace(File.separator+File.separator, File.separator)
                                ))
                            }
                        }
                    }
                }
                basePath = path
            }
        }
    }

    private fun moveFolder(
        source: File,
        destination: File,
    ): Boolean {
        if (!source.exists()) {
            Logger.info(tag, "Source folder does not exist: ${source.absolutePath}")
            return false
        }
        if (!source.isDirectory) {
            Logger.info(tag, "Source is not a directory: ${source.absolutePath}")
            return false
        }
        // An existing destination is kept, and copyRecursively, with its default of no overwrite,
        // throws if a target file already exists; the catch below turns that into false.
        if (!destination.exists()) {
            if (!destination.mkdirs()) {
                Logger.info(tag, "Failed to create destination folder: ${destination.absolutePath}")
                return false
            }
        }
        Logger.info(tag, "Move: ${source.absolutePath} to ${destination.absolutePath}")
        var successCopy = false
        try {
            successCopy = source.copyRecursively(destination)
            // The source is deleted whatever the copy returned; only the copy result is returned.
            val successDelete = source.deleteRecursively()
            Logger.info(tag, "Move successCopy: $successCopy successDelete: $successDelete")
        } catch (e: Exception) {
            Logger.error(tag, "Move failed", e)
            successCopy = false
        }
        return successCopy
    }

    fun resolveFilePath(
        job: JobMinimal,
        fileName: String,
    ): String {
        val folder = getAttachmentDir(job)
        return folder + File.separator + fileName
    }

    fun getAttachmentDir(job: JobMinimal): String {
        val path = getAttachmentPath(job)
        // Runs before ensureDirectory, so an old client folder is moved before the new path is
        // created.
        removeStaleNestedDir(job)
        ensureDirectory(path)
        return path
    }

    private fun removeStaleNestedDir(job: JobMinimal) {
        val client = job.toClientMinimal()
        val clientPath = getClientDir(client)
        // Uses the raw client name, not the safe one, to find a folder from before names were made
        // safe, with the same suffix rule as getClientDir.
        val stdFolderName = if (client.orgNum == "928838188") {
            "${client.name} NY"
        } else {
            client.name
        }
        migrateFolder(basePath + File.separator + folderName + File.separator + stdFolderName, clientPath)
        val escapedName = "%s - %s".format(job.orderNum, job.originalSupplierName)
        val decodedName = "%s - %s".format(job.orderNum.toString().toSafeFileName(), job.originalSupplierName.toSafeFileName())
        // A raw name that differs from its safe form may have left a wrongly named folder; for
        // example "12 - A/B" is cut at the first "/" to "12 - A".
        if (escapedName != decodedName) {
            val nestedDir = File(clientPath + File.separator + escapedName.split("/").first())
            if (nestedDir.exists() && nestedDir.isDirectory) {
                nestedDir.deleteRecursively()
                Logger.info(tag, "Deleted old nested dir: ${nestedDir.name}")
                // Launched in the repository scope, so the paths are cleared after this method
                // returns.
                clearAttachmentPaths(job)
            }
        }
    }

    private fun clearAttachmentPaths(job: JobMinimal) {
        repository.launch {
            fileSource.loadAttachments(job.orgNum, job.orderId).forEach { attachment ->
                if (attachment.localPath.isNotEmpty()) {
                    fileSource.getAttachmentSize(attachment.copy(localPath = ""))
                    Logger.info(tag, "Cleared attachment path for re-sync: ${attachment.fileName}")
                }
            }
        }
    }

    private fun migrateFolder(
        sourcePath: String,
        destinationPath: String,
    ): Boolean {
        if (sourcePath == destinationPath) {
            // If the paths are the same, no migration needed
            return false
        }
        val source = File(sourcePath)
        if (source.exists() && source.isDirectory) {
            val destination = File(destinationPath)
            val success = moveFolder(source, destination)
            Logger.info(tag, "Migrate folder: ${source.name} -> ${destination.name}, success: $success")
            return success
        }
        return false
    }

    fun getJobDir(job: JobMinimal): String {
        // With orderNum 12 and supplier "Acme", and toSafeFileName leaving them unchanged, the job
        // folder is "12 - Acme".
        val escapedJobName = "%s - %s".format(job.orderNum.toString().toSafeFileName(), job.originalSupplierName.toSafeFileName())
        val client: ClientMinimal = job.toClientMinimal()
        val clientFolder = getClientDir(client)
        return clientFolder + File.separator + escapedJobName
    }

    fun getClientDir(client: ClientMinimal): String {
        // This organisation number gets its own folder with an " NY" suffix
        val clientName = if (client.orgNum == "928838188") {
            "${client.name.toSafeFileName()} NY"
        } else {
            client.name.toSafeFileName()
        }
        return basePath + File.separator + folderName + File.separator + clientName
    }

    private fun getAttachmentPath(job: JobMinimal): String {
        return getJobDir(job) + File.separator + attachmentFolder
    }

    private fun ensureDirectory(path: String) {
        val dir = File(path)
        if (!dir.exists()) {
            dir.mkdirs()
        }
    }

    private fun migrateSkogData(path: String): Boolean {
        Logger.info(tag, "Migrate skogdata folder")
        val skogDataFile = File(path + File.separator + skogDataFolder)
        // A skogdata folder under the new path wins over the old base's FeltLoggJobs folder.
        val sourceFolderPath = if (skogDataFile.exists()) skogDataFile.absolutePath else (basePath + File.separator + folderName)
        val folder = File(sourceFolderPath)
        val destination = File(path + File.separator + folderName)
        val success = moveFolder(folder, destination)
        // File.delete only removes an empty directory, so this matters only if moveFolder's delete
        // left the folder behind.
        if (success && skogDataFile.exists()) {
            skogDataFile.delete()
        }
        Logger.info(tag, "Migrate skogdata folder. Success: $success")
        return success
    }
}
