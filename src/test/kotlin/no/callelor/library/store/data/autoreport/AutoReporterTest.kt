/*
 * Checks how AutoReporter.reportStatus turns the config and the production folder into a status.
 * reporter wires in fixed fakes: a tracker whose flow emits the given folder once, a config source
 * that returns the given config, and a clock frozen at now. The clock makes every file's age
 * exact. Files are aged by setting their modification time the given number of hours before now.
 */
package no.callelor.library.store.data.autoreport

import java.io.File
import java.nio.file.Files
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertIs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import no.callelor.library.core.domain.autoreport.config.AutoReportConfig
import no.callelor.library.core.domain.autoreport.config.AutoReportConfigDataSource
import no.callelor.library.core.machine.report.AutoReportDisabled
import no.callelor.library.core.machine.report.NoNewVolumeFile
import no.callelor.library.core.machine.report.NoProductionFolder
import no.callelor.library.store.core.LocationTracker
import no.callelor.library.volumefile.dirset.DirSetState

class AutoReporterTest {

    private val dir: File = Files.createTempDirectory("production").toFile()
    private val hour = 3_600_000L
    /**
     * 100 hours in milliseconds, so each aged file below still gets a positive modification time,
     * the oldest being 70 hours after zero.
     */
    private val now = 100 * hour

    private fun reporter(config: AutoReportConfig, folder: String?) = AutoReporter(
        tracker = object : LocationTracker {
            override fun productionDirectory(): Flow<String?> = flowOf(folder)
        },
        configRepository = object : AutoReportConfigDataSource {
            override suspend fun fetchAutoReportConfig() = config
        },
        now = { now },
    )

    private fun file(name: String, ageHours: Long) =
        File(dir, name).apply { writeText("x"); setLastModified(now - ageHours * hour) }

    @Test
    fun configDecidesWhetherAndWhichVolumeFileIsReported() = runBlocking {
        file("old.hpr", 30)
        file("new.fpr", 2)
        file("newest.txt", 1)
        // The expected pick is new.fpr at 2 hours old, not newest.txt at 1 hour and not old.hpr at
        // 30 hours.
        val enabled = AutoReportConfig(true, interval = 5, delay = 1, timeout = 24)

        assertEquals(AutoReportDisabled, reporter(AutoReportConfig(false), dir.path).reportStatus().first())
        assertEquals(NoProductionFolder, reporter(enabled, null).reportStatus().first())

        val found = reporter(enabled, dir.path).reportStatus().first()
        assertIs<DirSetState>(found)
        assertEquals("new.fpr", found.name())

        // A file older than the timeout is not offered.
        val strict = AutoReportConfig(true, interval = 5, delay = 1, timeout = 1)
        // new.fpr is 2 hours old against a timeout of 1, and no other file takes its place, so the
        // status is NoNewVolumeFile.
        assertEquals(NoNewVolumeFile, reporter(strict, dir.path).reportStatus().first())
    }
}
