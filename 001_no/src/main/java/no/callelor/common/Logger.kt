package no.callelor.common

import io.github.aakira.napier.LogLevel
import io.github.aakira.napier.Napier
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * The app-wide logger. Every line goes to Napier, so it reaches whatever the program's log setup
 * installed there (the console antilog in development, the log database through LogForwarder).
 * While nothing is installed (early start-up, tests) the line is written to standard output, or
 * to standard error for warnings and errors, so no line is lost.
 *
 * The short names (d, i, w, e, v, a, b, c) and the long ones are the same levels under the names
 * the callers use.
 */
object Logger {

    /** For callers that reach the logger through an instance. */
    val instance: Logger get() = this

    private val timeFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS")

    fun verbose(tag: String, message: String, throwable: Throwable? = null) = write(LogLevel.VERBOSE, tag, message, throwable)
    fun debug(tag: String, message: String, throwable: Throwable? = null) = write(LogLevel.DEBUG, tag, message, throwable)
    fun info(tag: String, message: String, throwable: Throwable? = null) = write(LogLevel.INFO, tag, message, throwable)
    fun warn(tag: String, message: String, throwable: Throwable? = null) = write(LogLevel.WARNING, tag, message, throwable)
    fun error(tag: String, message: String, throwable: Throwable? = null) = write(LogLevel.ERROR, tag, message, throwable)

    /** A plain log line, at info level. */
    fun log(tag: String, message: String, throwable: Throwable? = null) = info(tag, message, throwable)
    fun warning(tag: String, message: String, throwable: Throwable? = null) = warn(tag, message, throwable)
    fun logError(tag: String, message: String, throwable: Throwable? = null) = error(tag, message, throwable)

    fun v(tag: String, message: String, throwable: Throwable? = null) = verbose(tag, message, throwable)
    fun d(tag: String, message: String, throwable: Throwable? = null) = debug(tag, message, throwable)
    fun i(tag: String, message: String, throwable: Throwable? = null) = info(tag, message, throwable)
    fun w(tag: String, message: String, throwable: Throwable? = null) = warn(tag, message, throwable)
    fun e(tag: String, message: String, throwable: Throwable? = null) = error(tag, message, throwable)

    // Shortened names still used by some callers: a = warn, b = debug, c = error.
    fun a(tag: String, message: String, throwable: Throwable? = null) = warn(tag, message, throwable)
    fun b(tag: String, message: String, throwable: Throwable? = null) = debug(tag, message, throwable)
    fun c(tag: String, message: String, throwable: Throwable? = null) = error(tag, message, throwable)

    private fun write(level: LogLevel, tag: String, message: String, throwable: Throwable?) {
        if (Napier.isEnable(level, tag)) {
            Napier.log(level, tag, throwable, message)
            return
        }
        val line = buildString {
            append(LocalDateTime.now().format(timeFormat)).append(' ')
            append(level.name.first()).append('/').append(tag).append(": ").append(message)
            if (throwable != null) append('\n').append(throwable.stackTraceToString())
        }
        if (level >= LogLevel.WARNING) System.err.println(line) else println(line)
    }
}
