package no.callelor.library.logging

import io.github.aakira.napier.Antilog
import io.github.aakira.napier.LogLevel as NapierLevel
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * The console sink for development runs: one line per log call, warnings and errors to standard
 * error.
 */
class AppAntilog : Antilog() {
    private val timeFormat = DateTimeFormatter.ofPattern("HH:mm:ss.SSS")

    override fun performLog(priority: NapierLevel, tag: String?, throwable: Throwable?, message: String?) {
        val line = buildString {
            append(LocalDateTime.now().format(timeFormat)).append(' ')
            append(priority.name.first()).append('/').append(tag ?: "").append(": ").append(message ?: "")
            if (throwable != null) append('\n').append(throwable.stackTraceToString())
        }
        if (priority >= NapierLevel.WARNING) System.err.println(line) else println(line)
    }
}
