// combineInternal is the library's own combine implementation and is not public
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package no.callelor.feltlogger.features.job.cache

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal
import no.callelor.feltlogger.features.job.model.JobCache
import no.callelor.feltlogger.features.job.status.JobStatus

/**
 * Each emitted JobCache lists the latest value from every flow in the order of flows; combining
 * emits nothing until each flow has produced a value.
 */
class CombinedJobFlow(
    private val flows: Array<Flow<JobStatus>>,
    private val cacheSize: Long?
) : Flow<JobCache> {

    override suspend fun collect(
        collector: FlowCollector<JobCache>
    ) {
        collector.combineInternal(
            flows,
            { arrayOfNulls<JobStatus>(flows.size) },
        ) {
            // toList copies the snapshot array into a list before it is stored in the JobCache.
            collector.emit(JobCache(it.toList(), cacheSize))
        }
    }
}
