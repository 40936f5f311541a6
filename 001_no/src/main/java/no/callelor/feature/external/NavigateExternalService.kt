package no.callelor.feature.external

import java.awt.Desktop
import java.awt.FileDialog
import java.awt.Frame
import java.io.File
import java.net.URI
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import no.callelor.common.Logger
import no.callelor.feature.files.ExternalFileService

/** The local file opener that the navigation hands files to; it is the one of the file viewers. */
typealias OpenLocalFileService = no.callelor.feature.files.OpenLocalFileService

/**
 * Hands a request to the system: a web page to the browser, a file to the program for its type,
 * sharing to the mail program (the file paths or the position in the message, since a mail link
 * cannot carry attachments), and saving a copy of a file where the user picks.
 */
class NavigateExternalService(private val files: ExternalFileService = ExternalFileService()) {
    private val logTag = "NavigateExternalService"

    fun openUrl(url: String) {
        if (!supports(Desktop.Action.BROWSE)) return
        try {
            Desktop.getDesktop().browse(URI(url))
        } catch (e: Exception) {
            Logger.e(logTag, "Failed to open $url", e)
        }
    }

    fun openFile(path: String) {
        files.open(path)
    }

    fun shareFile(path: String) = shareMultipleFiles(listOf(path))

    fun shareMultipleFiles(paths: List<String>) {
        val names = paths.joinToString(", ") { File(it).name }
        mail(subject = names, body = paths.joinToString("\n"))
    }

    fun shareLocation(latitude: Double, longitude: Double) {
        mail(subject = "$latitude, $longitude", body = "$latitude, $longitude")
    }

    /** Asks where to save a copy of the file at [path], and copies it there. */
    fun saveFileAs(path: String) {
        val source = File(path)
        if (!source.isFile) {
            Logger.e(logTag, "No file at $path")
            return
        }
        try {
            val dialog = FileDialog(null as Frame?, source.name, FileDialog.SAVE)
            dialog.file = source.name
            dialog.isVisible = true
            val directory = dialog.directory ?: return
            val name = dialog.file ?: return
            Files.copy(source.toPath(), File(directory, name).toPath(), StandardCopyOption.REPLACE_EXISTING)
        } catch (e: Exception) {
            Logger.e(logTag, "Failed to save a copy of $path", e)
        }
    }

    private fun mail(subject: String, body: String) {
        if (!supports(Desktop.Action.MAIL)) return
        try {
            Desktop.getDesktop().mail(URI("mailto:?subject=${encode(subject)}&body=${encode(body)}"))
        } catch (e: Exception) {
            Logger.e(logTag, "Failed to open the mail program", e)
        }
    }

    private fun encode(text: String) = URLEncoder.encode(text, StandardCharsets.UTF_8).replace("+", "%20")

    private fun supports(action: Desktop.Action): Boolean {
        val supported = try {
            Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(action)
        } catch (e: Exception) {
            false
        }
        if (!supported) Logger.e(logTag, "The system does not support $action")
        return supported
    }
}
