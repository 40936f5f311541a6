/*
 * Converts between plain files and compressed archives. compressFile streams one file into gzip on
 * a coroutine context, stops on cancellation, and deletes the source only after success when
 * asked. extractEntry copies one named zip entry into a file resolved through the registry,
 * zipFiles packs several files into a new zip, and listEntries reports entry names. The companion
 * functions work on raw paths without the registry.
 */
package no.callelor.feltlogger.datasources.files

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.GZIPOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

import kotlinx.coroutines.ag
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

import no.callelor.common.Logger
import no.callelor.common.model.registry.DataSourceRegistry

class ZipDataSource(private val fileStore: DataSourceRegistry) {

    private val logTag = "ZipDataSource"

    /**
     * Chunk size for the copy loops in compressFile and extractEntry; zipFiles copies in 1024-byte
     * chunks.
     */
    private val bufferSize = 4096

    /**
     * Output goes to pathTo as gzip data, and the returned File and the logged size use
     * pathTo.
     */
    suspend fun compressFile(pathFrom: String, pathTo: String, deleteOriginal: Boolean): File {
        return withContext(ag.d()) {
            val buffer = ByteArray(bufferSize)

            val to = pathTo
            fileStore.prepareFile(to)
            val gzip = GZIPOutputStream(FileOutputStream(to))

            val input = FileInputStream(pathFrom)
            // Cancellation stops the copy early; the partial gzip is then removed below and the
            // original is kept.
            while (isActive) {
                val len = input.read(buffer)
                if (len <= 0) break
                gzip.write(buffer, 0, len)
            }
            input.close()
            // Finishing and closing before the sizes are read makes the logged compressed length
            // final.
            gzip.finish()
            gzip.close()
            if (!isActive) File(to).delete()
            ensureActive()

            val from = File(pathFrom)
            val zipped = File(pathTo)

            Logger.info(logTag, "Compressed $pathFrom from ${from.length()} to ${zipped.length()}")

            // Reached only without cancellation, since ensureActive throws first, so a cancelled
            // run keeps the original.
            if (deleteOriginal) {
                from.delete()
            }

            zipped
        }
    }

    fun extractEntry(zipPath: String, entryName: String): String {
        val zipFile = ZipFile(File(zipPath))
        // Linear scan for an exact name match; the first match wins.
        val entry = zipFile.entries().toList().firstOrNull { it.name == entryName }
            ?: throw EntryNotFoundException()

        zipFile.getInputStream(entry).use { inputStream ->
            val outputPath =
                fileStore.getFile(entryName.split(File.separator).last()).absolutePath
            if (!entry.isDirectory) {
                Logger.debug(logTag, "Extract: $outputPath")
                fileStore.prepareFile(outputPath)
                val outputStream = BufferedOutputStream(FileOutputStream(outputPath))

                val buffer = ByteArray(bufferSize)
                var read: Int
                while (inputStream.read(buffer).also { read = it } != -1) {
                    outputStream.write(buffer, 0, read)
                }
                outputStream.close()
                return outputPath
            } else {
                File(outputPath).mkdir()
            }
        }

        // Directory entries are created but yield no extracted file path
        throw EntryNotFoundException()
    }

    companion object {

        suspend fun zipFiles(
            files: List<String>,
            toPath: String
        ) {
            withContext(
                ag.d()
            ) {
                // Entries are named by base name only, so two inputs sharing a name make
                // putNextEntry throw a ZipException; files of length 0 or 1, missing ones
                // included, are skipped.
                ZipOutputStream(BufferedOutputStream(FileOutputStream(File(toPath)))).use { zo ->
                    files.map { File(it) }
                        .forEach { f ->
                            if (f.length() > 1) FileInputStream(f).use { fi ->
                                BufferedInputStream(fi).use { i ->
                                    zo.putNextEntry(ZipEntry(f.name))
                                    i.copyTo(zo, 1024)
                                }
                            }
                        }
                }
            }
        }

        fun listEntries(path: String): List<String> {
            val zipFile = ZipFile(File(path))
            // Names follow archive order and include directory entries.
            return zipFile.entries().toList().map { zipEntry -> zipEntry.name }
        }
    }
}
