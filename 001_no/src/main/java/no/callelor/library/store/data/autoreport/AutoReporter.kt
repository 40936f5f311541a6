/*
 * Turns the auto-report configuration and the production folder into a stream of AutoReportStatus
 * values. The config is fetched once each time the flow is collected; when it is disabled the flow
 * emits AutoReportDisabled and ends. Otherwise each new folder from the tracker cancels the
 * previous poll loop, and the new loop rescans that folder every interval, passing on only
 * statuses that differ from the last one.
 */
package no.callelor.library.store.data.autoreport

import java.io.File
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import no.callelor.library.core.domain.autoreport.config.AutoReportConfig
import no.callelor.library.core.domain.autoreport.config.AutoReportConfigDataSource
import no.callelor.library.core.machine.report.AutoReportDisabled
import no.callelor.library.core.machine.report.AutoReportService
import no.callelor.library.core.machine.report.AutoReportStatus
import no.callelor.library.core.machine.report.NoNewVolumeFile
import no.callelor.library.core.machine.report.NoProductionFolder
import no.callelor.library.store.core.LocationTracker
import no.callelor.library.volumefile.ForwarderFileMatcher
import no.callelor.library.volumefile.HarvesterFileMatcher
import no.callelor.library.volumefile.dirset.DirSetState

/**
 * Watches the production folder that [tracker] names, as the configuration from
 * [configRepository] says: every `interval` minutes it looks for the newest volume file that is
 * not older than `timeout` hours, and reports it.
 */
class AutoReporter(
    private val tracker: LocationTracker,
    private val configRepository: AutoReportConfigDataSource,
    private val now: () -> Long = System::currentTimeMillis,
) : AutoReportService {

    override fun reportStatus(): Flow<AutoReportStatus> = flow {
        val config = configRepository.fetchAutoReportConfig()
        if (!config.enabled) {
            emit(AutoReportDisabled)
            return@flow
        }
        tracker.productionDirectory().transformLatest { dir ->
            if (dir.isNullOrBlank()) {
                emit(NoProductionFolder)
                return@transformLatest
            }
            while (true) {
                emit(newestVolumeFile(File(dir), config))
                // An interval of 0 or below is raised to one minute, so the loop never spins
                // without a pause.
                delay(config.interval.coerceAtLeast(1).minutes)
            }
        }.distinctUntilChanged().collect { emit(it) }
    }

    /** The newest volume file in [dir] not older than the timeout, or [NoNewVolumeFile]. */
    fun newestVolumeFile(dir: File, config: AutoReportConfig): AutoReportStatus {
        // Example: a timeout of 24 hours at now = 100,000,000 ms gives oldest = 13,600,000 ms, and
        // files changed earlier are skipped; a timeout of 0 or less turns the age check off.
        val oldest = now() - config.timeout.hours.inWholeMilliseconds
        // listFiles gives null for a missing or unreadable folder; orEmpty turns that into
        // NoNewVolumeFile rather than an error.
        val file = dir.listFiles().orEmpty()
            .filter { it.isFile && (HarvesterFileMatcher.matches(it.name) || ForwarderFileMatcher.matches(it.name)) }
            .filter { config.timeout <= 0 || it.lastModified() >= oldest }
            .maxByOrNull { it.lastModified() }
        return file?.let { DirSetState(it) } ?: NoNewVolumeFile
    }
}
