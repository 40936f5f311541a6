package no.callelor.feltlogger.features.job.model

import no.callelor.common.model.ModelResult

/**
 * Active search: searchQuery and searchHint become the base query and hint.
 */
data class Searching(
    val searchQuery: String,
    val searchHint: String,
    val teamsPicker: JobState,
    val productionStatusPicker: JobNode,
    val newClientButton: NewClientButton,
    val searchResult: ModelResult<JobCheckItem>
): SearchState(searchQuery, searchHint) {
    /** The team filter, under the name the search form reads. */
    val statusList: JobState get() = teamsPicker

    /** The production-stage filter, under the name the search form reads. */
    val jobTree: JobNode get() = productionStatusPicker

    /** The search's result, under the name the search form reads. */
    val items: ModelResult<JobCheckItem> get() = searchResult
}
