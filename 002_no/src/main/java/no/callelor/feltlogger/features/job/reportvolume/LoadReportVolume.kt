/*
 * Streams report results for one argument. The report, existing volume and assortment changes are
 * merged, and each merged snapshot is rebuilt into a UI result.
 */
package no.callelor.feltlogger.features.job.reportvolume

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.datasources.skogdata.reportvolume.ReportVolumeArgument
import no.callelor.feltlogger.pickup.ReportVolumeUiModel

internal class LoadReportVolume(
    private val repository: ReportVolumeRepository,
    private val type: ReportVolumeArgument,
) {

    suspend operator fun invoke(
        collector: FlowCollector<ModelResult<ReportVolumeUiModel>>,
        selection: VolumeSelection,
    ) {
        // Only a picked selection limits the report to a single location.
        val onlyReportLocationId = (selection as? Picked)?.id
        // combine waits until all three flows have emitted once. After that it calls one shared
        // BuildReportResult with the latest value of each flow whenever any of them emits again.
        collector.emitAll(combine(
            repository.observeReport(type, onlyReportLocationId),
            repository.observeExistingVolume(type),
            repository.assortments.changes,
            BuildReportResult(repository, type, onlyReportLocationId)::invoke
        ))
    }
}
