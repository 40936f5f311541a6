/*
 * Turns a possibly null job identifier into job detail results for the calling collector, logging
 * each new identifier first; the work for each feature source is handed to MenuDataInitializer.
 */
package no.callelor.feltlogger.features.job.sync

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import no.callelor.common.model.BoxName
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.geo.dto.JobIdentifications
import no.callelor.feltlogger.geo.dto.logPerformance
import no.callelor.feltlogger.datasources.orgconfig.FeatureSource
import no.callelor.feltlogger.features.job.action.JobDetail

class JobIdentifierCollector(private val repo: JobMenuRepository) {
    suspend operator fun FlowCollector<ModelResult<JobDetail>>.invoke(jobIdentifier: JobIdentifications?) {
        logPerformance("-> New jobIdentifier: $jobIdentifier")
        // A null identifier yields one BoxName; otherwise transformLatest restarts the menu load
        // for each new feature source and cancels the previous one.
        val data = if (jobIdentifier == null)
            flowOf(BoxName())
        else repo.featureSources.featureSource(jobIdentifier.orgNum).transformLatest<FeatureSource, ModelResult<JobDetail>> { fs ->
            with(MenuDataInitializer(repo, jobIdentifier)) { this@transformLatest(fs) }
        }
        emitAll(data)
    }
}
