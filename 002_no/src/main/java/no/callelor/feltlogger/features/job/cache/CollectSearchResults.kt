/*
 * Loads the job source's message state for the stored snapshot, query and team filter id, and
 * emits it once to the caller's collector.
 */
package no.callelor.feltlogger.features.job.cache

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.features.job.model.JobItem
import no.callelor.feltlogger.features.job.model.JobPickerState

class CollectSearchResults(
    private val repository: PickJobRepository,
    private val data: JobListSnapshot,
    private val query: String,
    private val teamFilter: JobItem,
) {
    /**
     * Each call asks the repository for the job source again and suspends on emit until the
     * collector takes the state.
     */
    suspend operator fun invoke(collector: FlowCollector<JobPickerState>) {
        val jobItemSource = repository.getJobSource()
        val messageState = jobItemSource.loadMessageState(
            data,
            query,
            teamFilter.id
        )
        collector.emit(messageState)
    }
}
