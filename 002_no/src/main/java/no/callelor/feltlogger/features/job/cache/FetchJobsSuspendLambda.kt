package no.callelor.feltlogger.features.job.cache

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import no.callelor.feltlogger.features.job.model.JobCache

/**
 * With no recent jobs, emits a single empty JobCache instead of watching the cache.
 */
internal suspend fun PickJobRepository.fetchJobs(collector: FlowCollector<JobCache>, recentJobs: List<Pair<String, String>>) {
    val jobs = if (recentJobs.isNotEmpty()) {
        skogCache
            .observeCacheSize()
            .transformLatest(MatchingJobsTransform(recentJobs, this@fetchJobs))
    } else {
        flowOf(JobCache(emptyList(), null))
    }
    collector.emitAll(jobs)
}
