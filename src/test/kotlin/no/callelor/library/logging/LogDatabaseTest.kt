/*
 * Runs the Logger against a real log.db file. The first test wires a LogForwarder to the app-wide
 * Logger, logs one line and reads it back with a second Logger over the same file. The second test
 * checks that minLevel drops low-level lines when they are written and that initialize with
 * maxLines trims the table to the newest lines. openLogger makes a fresh driver on each call, so
 * every read goes through the file.
 */
package no.callelor.library.logging

import java.io.File
import java.nio.file.Files
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.runBlocking
import io.github.a.a.c_2
import io.github.aakira.napier.Napier
import no.callelor.common.Logger as AppLogger
import no.callelor.library.logging.database.LogDatabase

class LogDatabaseTest {

    private val dbFile = File(Files.createTempDirectory("logdb").toFile(), "log.db")

    private fun openLogger(settings: LogSettings = LogSettings()) =
        Logger(LogDatabase.create(DatabaseDriverFactory().createDriver(dbFile.path)), settings)

    @Test
    fun aLoggedLineIsKeptInLogDbAndReadBackByANewLogger() = runBlocking {
        val logger = openLogger()
        logger.initialize()
        // Wired as the app module does: the program's Logger writes through Napier to log.db.
        val forwarder = LogForwarder(logger = logger)
        c_2.a(forwarder)
        try {
            AppLogger.info("APP_INIT", "Application and logger started")
        } finally {
            // This runs in finally, so the forwarder registered above is passed back to Napier
            // even if the logging call throws.
            Napier.takeLogarithm(forwarder)
        }

        val lines = openLogger().lines()
        assertEquals(1, lines.size)
        assertEquals("APP_INIT", lines[0].tag)
        assertEquals(LogLevel.Info.ordinal.toLong(), lines[0].level)
        assertEquals("Application and logger started", lines[0].message)
    }

    @Test
    fun initializeKeepsOnlyTheNewestLinesAndLowLevelsAreDropped() = runBlocking {
        val writer = openLogger(LogSettings(minLevel = LogLevel.Info))
        writer.log(LogLevel.Debug.ordinal, "T", "not kept")
        (1..5).forEach { writer.log(LogLevel.Warn.ordinal, "T", "line $it") }

        val reader = openLogger(LogSettings(maxLines = 2))
        reader.initialize()
        assertEquals(listOf("line 4", "line 5"), reader.lines().map { it.message })
    }
}
