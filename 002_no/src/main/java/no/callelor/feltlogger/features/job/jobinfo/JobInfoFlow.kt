/*
 * Wraps a FeatureSource flow as a cold flow of job info results. Each collect subscribes upstream
 * through its own JobInfoCollector for the same job request and repository.
 */
package no.callelor.feltlogger.features.job.jobinfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.model.SuccessResult2
import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.datasources.orgconfig.FeatureSource
import no.callelor.feltlogger.features.job.export.JobInfoUiModel

class JobInfoFlow(
    private val upstream: Flow<FeatureSource>,
    private val repository: JobInfoRepository,
    private val request: JobDb,
) : Flow<SuccessResult2<JobInfoUiModel>> {
    override suspend fun collect(collector: FlowCollector<SuccessResult2<JobInfoUiModel>>) {
        // Each upstream value yields exactly one downstream emission, and upstream errors
        // propagate to the caller unchanged.
        upstream.collect(
            JobInfoCollector(
                downstream = collector,
                repository = repository,
                request = request,
            ),
        )
    }
}
