package no.callelor.library.logging

import java.util.concurrent.atomic.AtomicBoolean
import no.callelor.library.logging.database.LogDatabase
import no.callelor.library.logging.database.LogLine

/**
 * Writes the program's log lines to the log database and reads them back.
 */
class Logger(
    private val database: LogDatabase,
    private val settings: LogSettings,
) : LogDataSource {
    private val initialized = AtomicBoolean(false)

    /**
     * Removes the oldest lines beyond the kept number, so the file does not grow without end.
     */
    override suspend fun initialize() {
        if (initialized.compareAndSet(false, true)) {
            database.logQueries.trim(settings.maxLines)
        }
    }

    override fun log(level: Int, tag: String, msg: String, throwable: Throwable?) {
        if (level < settings.minLevel.ordinal) return
        val message = if (throwable == null) msg else msg + "\n" + throwable.stackTraceToString()
        database.logQueries.insert(System.currentTimeMillis(), level.toLong(), tag, message)
    }

    /** The newest [limit] lines, oldest first. */
    fun lines(limit: Long = settings.maxLines): List<LogLine> =
        database.logQueries.latest(limit).executeAsList().reversed()
}
