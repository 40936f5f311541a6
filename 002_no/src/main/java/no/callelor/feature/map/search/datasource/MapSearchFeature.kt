package no.callelor.feature.map.search.datasource

import kotlinx.coroutines.flow.Flow
import no.callelor.common.SearchFieldValue
import no.callelor.common.SearchItem
import no.callelor.common.SearchResult
import no.callelor.common.model.Result2

/**
 * What the map's search asks of the program: the searches it offers, the list of places
 * (municipalities) a search may be limited to, suggestions while typing and the search itself.
 */
interface MapSearchFeature {
    /** Suggestions for what is typed so far ([prefix]) in a field of the search [searchId]. */
    suspend fun fetchSearchSuggestions(searchId: String, prefix: String): List<String>

    /** Runs the search [query] with the values of its fields; null when the service found nothing. */
    suspend fun searchWithFilters(query: String, filters: List<SearchFieldValue>): SearchResult?

    /** The searches offered, once, as a result. */
    fun loadSearchResults(): Flow<Result2<SearchResult>>

    /** The places a search may be limited to, once, as a result. */
    fun loadSearchItems(): Flow<Result2<SearchItem>>
}
