/*
 * Runs one search for a team item and stage pair and streams the resulting picker states. Orders
 * and departments come from the skog cache for the snapshot's organisation and are combined
 * through FilterSearchResults, so a change in either one filters the results again.
 */
package no.callelor.feltlogger.features.job.cache

import kotlin.Pair
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onStart
import no.callelor.feltlogger.features.job.model.JobItem
import no.callelor.feltlogger.features.job.model.JobPickerState
import no.callelor.feltlogger.features.job.model.JobStage

class SearchJobCollector(
    private val data: JobListSnapshot,
    private val repository: PickJobRepository,
    private val query: String,
) : suspend (FlowCollector<JobPickerState>, Pair<JobItem, JobStage>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<JobPickerState>,
        value: Pair<JobItem, JobStage>
    ) {
        // Requires a selected client organisation; without one this throws before any search
        // starts.
        val organizationNumber = data.orgNum!!
        val orders = repository.skogCache.searchOrders(
            organizationNumber,
            value.first.key,
            query,
            isFilterableQuery = !value.second.includeFinished,
            isInitialSync = false,
        )
        val departments = repository.skogCache.getDepartments(organizationNumber)
        collector.emitAll(
            combine(
                orders,
                departments,
                FilterSearchResults(repository, query, data, value.first, value.second)::invoke
            ).onStart(
                CollectSearchResults(repository, data, query, value.first)::invoke
            )
        )
    }
}
