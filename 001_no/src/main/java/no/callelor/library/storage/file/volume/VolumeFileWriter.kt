package no.callelor.library.storage.file.volume

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps the record of reported volume files: a report saved from a production file writes the
 * file into the [index].
 */
class VolumeFileWriter(private val index: VolumeIndex) {

    /** Records the volume file at [filePath], named [fileName], as reported. */
    suspend fun write(filePath: String, fileName: String) {
        withContext(Dispatchers.IO) { index.add(fileName, filePath) }
    }
}
