/*
 * Builds one status flow per pair in jobDbList through the repository's job converter, passing the
 * pair's first and second strings, then emits into the collector every combined snapshot of those
 * statuses together with cacheSize.
 */
package no.callelor.feltlogger.features.job.cache

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import no.callelor.feltlogger.features.job.model.JobCache

class CachedJobsLoader(
    private val jobDbList: List<Pair<String, String>>,
    private val repository: PickJobRepository
) : suspend (FlowCollector<JobCache>, Long?) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<JobCache>,
        cacheSize: Long?
    ) {

        val allJobsStateFlows = jobDbList.map {
            repository.jobConverter.observeStatus(it.first, it.second)
        }.toTypedArray()

        collector.emitAll(
            CombinedJobFlow(allJobsStateFlows, cacheSize)
        )
    }
}
