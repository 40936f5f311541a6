/*
 * Turns each line Napier delivers into a Logger.log call, translating Napier's level into this
 * program's LogLevel and storing that level by its ordinal.
 */
package no.callelor.library.logging

import io.github.aakira.napier.Antilog
import io.github.aakira.napier.LogLevel as NapierLevel

/**
 * A Napier sink that hands every line to the log database.
 */
class LogForwarder(private val logger: Logger) : Antilog() {
    override fun performLog(priority: NapierLevel, tag: String?, throwable: Throwable?, message: String?) {
        val level = when (priority) {
            NapierLevel.VERBOSE -> LogLevel.Verbose
            NapierLevel.DEBUG -> LogLevel.Debug
            NapierLevel.INFO -> LogLevel.Info
            NapierLevel.WARNING -> LogLevel.Warn
            NapierLevel.ERROR -> LogLevel.Error
            NapierLevel.ASSERT -> LogLevel.Assert
        }
        // Napier may pass a null tag or message; both are stored as empty strings.
        logger.log(level.ordinal, tag ?: "", message ?: "", throwable)
    }
}
