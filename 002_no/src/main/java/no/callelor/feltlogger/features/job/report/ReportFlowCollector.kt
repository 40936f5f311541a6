/*
 * Adapts a stream of Result2 report values into ModelResult<JobState> values for an upstream
 * collector, tagged with reportId. Error and success results also set the repository's loading
 * flag. Successful data is built through the repository's volumeLoader, while a null payload or a
 * loading result maps to BoxName.
 */
package no.callelor.feltlogger.features.job.report

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.model.BoxName
import no.callelor.common.model.ErrorResult
import no.callelor.common.model.LoadingResult
import no.callelor.common.model.ModelResult
import no.callelor.common.model.Result2
import no.callelor.common.model.SuccessResult
import no.callelor.common.model.SuccessResult2
import no.callelor.feature.formengine.engine.FormEngine2
import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.datasources.adapters.model.HarvestRoleResolver
import no.callelor.feltlogger.features.job.action2.JobState
import no.callelor.feltlogger.keyfigures.VolumeReportViewModel
import no.callelor.service.RemoteCallHelper

internal class ReportFlowCollector(
    private val upstream: FlowCollector<ModelResult<JobState>>,
    private val repository: ShowVolumeRepository,
    private val reportId: String,
    private val settings: JobDb,
    private val forceRefresh: Boolean
) : FlowCollector<Result2<VolumeReportViewModel?>> {
    /**
     * Each incoming value causes exactly one upstream emission: either the value of the when
     * expression or the early BoxName emit for null data.
     */
    override suspend fun emit(value: Result2<VolumeReportViewModel?>) {
        upstream.emit(
            when (value) {
                is ErrorResult -> {
                    // Loading ends on error, and the error is converted with the report id
                    // attached.
                    repository.loading.emit(false)
                    RemoteCallHelper.toModelResult(value, reportId = reportId)
                }

                is SuccessResult -> {
                    // The loading flag stays set only when hasVolume returns true for this result.
                    repository.loading.emit(repository.hasVolume(value))
                    // Null data emits BoxName and returns from emit at once, so the outer
                    // upstream.emit is skipped and nothing is sent twice.
                    val data = value.data ?: return upstream.emit(BoxName(reportId = reportId))
                    val intentHandler = repository.volumeLoader
                    val name = intentHandler.loadFileName(HarvestRoleResolver.isHarvester(settings), data)
                    // Reports with volumes go through loadVolumes, which also receives
                    // forceRefresh. Other reports go through loadJob, which does not.
                    if (data.haveVolumesReported) {
                        SuccessResult2(
                            data = intentHandler.loadVolumes(
                                data,
                                settings,
                                FormEngine2.isEnabled(settings.orgNum),
                                forceRefresh
                            ),
                            reportId = reportId,
                            name = name
                        )
                    } else {
                        SuccessResult2(
                            data = intentHandler.loadJob(data, settings, FormEngine2.isEnabled(settings.orgNum)),
                            reportId = reportId,
                            name = name
                        )
                    }
                }

                is LoadingResult -> BoxName(reportId = reportId)
            }
        )
    }
}
