package no.callelor.feature.contactsupport.store

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import no.callelor.common.model.source.DataSource
import no.callelor.feature.contactsupport.SupportReport

/**
 * Where support reports are kept when they are sent: each one is written as a text file in the
 * folder of the log files it names, so it goes to support together with them. [strings] is the
 * app's text source, as the support screens share it.
 */
class ContactSupportStore(private val strings: DataSource) {

    /** Writes [report] into [directory] (made if missing) and returns the file. */
    fun save(report: SupportReport, directory: File): File {
        directory.mkdirs()
        val stamp = SimpleDateFormat("yyyyMMdd-HHmmss-SSS", Locale.ROOT).format(Date())
        val file = File(directory, "$FILE_PREFIX$stamp.txt")
        file.writeText(format(report))
        return file
    }

    /** The reports written into [directory] so far, oldest first. */
    fun saved(directory: File): List<File> =
        directory.listFiles { f -> f.isFile && f.name.startsWith(FILE_PREFIX) }?.sortedBy { it.name }.orEmpty()

    /** The report as text: the title, the message, then one line per fact and per attached file. */
    fun format(report: SupportReport): String = buildString {
        appendLine(report.title)
        appendLine()
        appendLine(report.message)
        appendLine()
        report.diagnostics.forEach { (name, value) -> appendLine("$name: $value") }
        if (report.files.isNotEmpty()) {
            appendLine()
            report.files.forEach { appendLine("File: $it") }
        }
    }

    companion object {
        const val FILE_PREFIX = "support_report_"
    }
}
