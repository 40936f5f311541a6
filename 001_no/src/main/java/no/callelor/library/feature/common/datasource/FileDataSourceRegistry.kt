/*
 * Resolves names under one folder and prepares files for writing: saveFile and getZipFile both go
 * through prepareFile, which creates missing parent folders and deletes any existing file first.
 */
package no.callelor.library.feature.common.datasource

import java.io.File
import no.callelor.common.model.registry.DataSourceRegistry

/**
 * The app's file folder, [logDirectory]; every name is resolved inside it.
 */
class FileDataSourceRegistry(private val logDirectory: String) : DataSourceRegistry {
    override fun getFile(name: String): File = File(logDirectory, name)

    override fun saveFile(name: String, bytes: ByteArray): File {
        val file = getFile(name)
        prepareFile(file.path)
        file.writeBytes(bytes)
        return file
    }

    override fun prepareFile(path: String) {
        val file = File(path)
        file.absoluteFile.parentFile?.mkdirs()
        // Deleting first means saveFile and getZipFile replace an earlier file of the same name
        // rather than append to it.
        if (file.exists()) file.delete()
    }

    override fun getZipFile(name: String): File {
        // Both "report" and "report.zip" resolve to report.zip in the folder.
        val file = getFile(if (name.endsWith(".zip")) name else "$name.zip")
        prepareFile(file.path)
        file.createNewFile()
        return file
    }

    override fun ensureDirectory(path: String) {
        File(path).mkdirs()
    }

    override fun ensureFilePath(path: String) {
        File(path).absoluteFile.parentFile?.mkdirs()
    }
}
