package no.callelor.library.storage.file.volume

import java.io.File

/**
 * The volume files that have been reported, one "name<TAB>path" line per file in [file], so a
 * report made from a production file is remembered across runs.
 */
class VolumeIndex(private val file: File) {

    /** Records the file [fileName] at [filePath] as reported; a file already recorded is kept once. */
    @Synchronized
    fun add(fileName: String, filePath: String) {
        val line = "$fileName\t$filePath"
        val lines = if (file.exists()) file.readLines() else emptyList()
        if (line in lines) return
        file.parentFile?.mkdirs()
        file.appendText(line + "\n")
    }
}
