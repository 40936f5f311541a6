/*
 * Search state with an empty query that keeps only the hint, and that toString reports as None.
 */
package no.callelor.feltlogger.features.job.model

data class EmptySearch(val searchHint: String): SearchState("", searchHint) {
    override fun toString(): String = "None(searchHint=$searchHint)"
}
