package no.callelor.common.model.registry

import java.io.File

/**
 * The app's folder for files it fetches or writes (attachments, PDFs, unpacked archives, logs).
 * Names are resolved inside that folder.
 */
interface DataSourceRegistry {
    /** The file of this name in the folder (it need not exist yet). */
    fun getFile(name: String): File

    /** Writes [bytes] to the file of this name, replacing it, and returns the file. */
    fun saveFile(name: String, bytes: ByteArray): File

    /** Creates the parent folders of [path] and removes an old file there, so it can be written. */
    fun prepareFile(path: String)

    /** A new, empty zip file for [name] in the folder. */
    fun getZipFile(name: String): File

    fun ensureDirectory(path: String)

    fun ensureFilePath(path: String)
}
