package no.callelor.library.core.machine.report

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import no.callelor.library.volumefile.dirset.DirSetState

/**
 * What the automatic volume report sees in the production folder.
 */
interface AutoReportStatus

/** Auto-report is turned off in the configuration. */
data object AutoReportDisabled : AutoReportStatus

/** No production folder is set. */
data object NoProductionFolder : AutoReportStatus

/** The folder holds no volume file new enough to report. */
data object NoNewVolumeFile : AutoReportStatus

/**
 * Watches the production folder and reports the newest volume file in it.
 */
interface AutoReportService {
    fun reportStatus(): Flow<AutoReportStatus>

    /** The volume file found to report, null while there is none. */
    fun observeSelectedFile(): Flow<DirSetState?> = reportStatus().map { it as? DirSetState }
}
