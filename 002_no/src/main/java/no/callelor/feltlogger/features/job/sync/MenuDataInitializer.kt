/*
 * Forwards the repository's menu flow for one job and one feature source to the calling collector;
 * JobIdentifierCollector builds one of these for each feature source it receives.
 */
package no.callelor.feltlogger.features.job.sync

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.geo.dto.JobIdentifications
import no.callelor.feltlogger.geo.dto.logPerformance
import no.callelor.feltlogger.datasources.orgconfig.FeatureSource
import no.callelor.feltlogger.features.job.action.JobDetail

class MenuDataInitializer(
    private val repo: JobMenuRepository,
    private val jobIdentifier: JobIdentifications,
) {
    suspend operator fun FlowCollector<ModelResult<JobDetail>>.invoke( fs: FeatureSource) {
        logPerformance("Init menuData")
        // emitAll suspends until the menu flow ends or transformLatest cancels it for a newer
        // source.
        emitAll(repo.menuFlow(jobIdentifier, fs))
    }
}
