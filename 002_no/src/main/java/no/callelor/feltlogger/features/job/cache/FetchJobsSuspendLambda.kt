package no.callelor.feltlogger.features.job.cache

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import no.callelor.feltlogger.features.job.model.JobCache
import no.callelor.feltlogger.features.job.cache.CachedJobsLoader as MatchingJobsTransform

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

/**
 * The statuses of the user's jobs at [orgNum] and the cache size: a new job list restarts the
 * watch on the cache through [fetchJobs].
 */
internal fun PickJobRepository.observeSkogJobs(orgNum: String?): Flow<JobCache> =
    skogJobs.watchJobs(orgNum)
        .map { jobs -> jobs.map { it.orgNum to it.orderId } }
        .distinctUntilChanged()
        .transformLatest { recentJobs -> fetchJobs(this, recentJobs) }
