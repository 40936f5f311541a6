/*
 * Decides whether a directory-set file should be offered as an automatic volume report for a job,
 * and if so builds the card model for it. A null file gives null, and so does a file that fails
 * the role check. A file that passes is mapped into an AutoReportUIModel that carries a formatted
 * date and the PickVolumeFile argument used when the user picks the file.
 */
package no.callelor.feltlogger.autoreport

import java.util.Date
import no.callelor.common.TextNormalizer
import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.datasources.adapters.model.HarvestRole
import no.callelor.feltlogger.datasources.adapters.model.resolveHarvestRole as harvestRole
import no.callelor.feltlogger.datasources.adapters.model.isHarvester
import no.callelor.feltlogger.datasources.skogdata.reportvolume.ReportVolumeArgument.PickVolumeFile
import no.callelor.library.feature.common.format.DateFormatter
import no.callelor.library.volumefile.ForwarderFileMatcher
import no.callelor.library.volumefile.HarvesterFileMatcher
import no.callelor.library.volumefile.dirset.DirSetState

/**
 * The formatter is the only state, so one instance can build models for any number of file and job
 * pairs.
 */
class AutoReportModelFactory(private val reportSource: DateFormatter) {
    /**
     * Returns null when the file is null or the role check rejects it. For example, a Harvester
     * job with allProduced set gets null even for a file whose name matches. The normalized path
     * is used only for matching, and the PickVolumeFile gets the file's raw path.
     */
    fun createModel(
        reportFile: DirSetState?,
        harvestJob: JobDb,
    ): AutoReportUIModel? = reportFile?.let { file ->
        val fileName = TextNormalizer.normalize(file.path())
        // Only offer the file when it matches the job's role and that role's volume is not yet complete
        file.takeIf {
            when (harvestJob.harvestRole()) {
                // A job without a role is never offered a file, whatever its name.
                HarvestRole.NotSet -> false
                // Harvester jobs are checked against the harvester name pattern and allProduced,
                // never against the forwarder pattern or allForwarded.
                HarvestRole.Harvester -> HarvesterFileMatcher.matches(fileName) && !harvestJob.allProduced
                HarvestRole.Forwarder -> ForwarderFileMatcher.matches(fileName) && !harvestJob.allForwarded
            }
        }
    }?.let {
        // Title and file name both come from the file name, and the raw timestamp is passed on
        // alongside the formatted date.
        AutoReportUIModel(
            title = it.name(),
            date = reportSource.formatDateTime(Date(it.timestamp())),
            pickVolumeFile = PickVolumeFile(
                orgNum = harvestJob.orgNum,
                orderId = harvestJob.orderId,
                isHarvester = harvestJob.isHarvester(),
                finishTwico = false,
                fileName = it.name(),
                fileDateChanged = it.timestamp(),
                path = it.path(),
                localFilePath = it.path(),
                ssid = it.deviceId(),
                cpuId = it.id(),
                fromAutoReport = true,
            )
        )
    }
}
