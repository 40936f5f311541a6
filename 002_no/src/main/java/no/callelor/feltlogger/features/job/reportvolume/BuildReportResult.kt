/*
 * Turns one snapshot of the current report, the existing volume and the volume changes into a UI
 * result. A report with groups becomes a success with a title and subtitle. A report without
 * groups is passed to saveReport and becomes an error state.
 */
package no.callelor.feltlogger.features.job.reportvolume

import no.callelor.common.AssortmentMatch
import no.callelor.common.model.ErrorState
import no.callelor.common.model.ModelResult
import no.callelor.common.model.SuccessResult2
import no.callelor.feltlogger.datasources.skogdata.reportvolume.ReportVolumeArgument
import no.callelor.feltlogger.pickup.ReportVolumeUiModel
import no.callelor.feltlogger.pickup.VolumeChange
import no.callelor.feltlogger.pickup.VolumeReportBuilder

/**
 * The argument and optional location id are fixed for the instance's lifetime, so every call
 * builds for the same report type and location.
 */
internal class BuildReportResult(
    private val repository: ReportVolumeRepository,
    private val type: ReportVolumeArgument,
    private val onlyReportLocationId: String?,
) {

    suspend operator fun invoke(
        report: AssortmentMatch,
        existingReport: AssortmentMatch,
        assortments: List<VolumeChange>,
    ): ModelResult<ReportVolumeUiModel> {
        val builder = repository.dialogs
        val title = builder.loadVolumeLabel(type)
        // The subtitle is computed from the new report before the group check, so it is also
        // computed when the empty branch discards it.
        val volume = VolumeReportBuilder.volumeLabel(type, report, onlyReportLocationId)
        return if (report.groups().isNotEmpty()) {
            val items = builder.buildReport(
                match = report,
                harvesterMatch = existingReport,
                changes = assortments,
                argument = type,
                sectionId = onlyReportLocationId,
            )
            SuccessResult2(data = items, title = title, subTitle = volume)
        } else {
            // No groups to report.
            repository.saveReport(type)
            ErrorState(message = builder.loadTitle())
        }
    }
}
