package no.callelor.feature.files

import java.awt.Desktop
import java.io.File
import no.callelor.common.Logger

/** Opens a local file in the program the system opens its type with. */
class ExternalFileService {
    private val logTag = "ExternalFileService"

    /** False when the file is not there or the system has no program for it. */
    fun open(path: String): Boolean {
        val file = File(path)
        if (!file.isFile) {
            Logger.e(logTag, "No file at $path")
            return false
        }
        return try {
            if (!Desktop.isDesktopSupported() || !Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
                Logger.e(logTag, "The system cannot open files")
                return false
            }
            Desktop.getDesktop().open(file)
            true
        } catch (e: Exception) {
            Logger.e(logTag, "Failed to open $path", e)
            false
        }
    }
}
