/*
 * Search-state event holding the query, which toString also prints.
 */
package no.callelor.feltlogger.features.job.cache

data class SearchingState(val query: String) : PickJobEvent() {
    override fun toString() = "Searching(query=$query)"
}
