package no.callelor.library.logging

import io.github.aakira.napier.Napier
import io.github.aakira.napier.LogLevel as NapierLevel

/**
 * Writes one log line wherever the program's log setup sends it.
 */
interface LogWriter {
    fun write(level: LogLevel, tag: String, message: String, throwable: Throwable? = null)
}

/**
 * Hands lines to Napier, so they reach the sinks installed there (console, log database).
 */
class DefaultLogWriter : LogWriter {
    override fun write(level: LogLevel, tag: String, message: String, throwable: Throwable?) {
        Napier.log(NapierLevel.entries[level.ordinal], tag, throwable, message)
    }
}
