package no.callelor.feature.map.mapfeatures.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import no.callelor.common.SearchFieldValue
import no.callelor.common.SearchItem
import no.callelor.common.model.ErrorResult
import no.callelor.common.model.LoadingResult
import no.callelor.common.model.SuccessResult
import no.callelor.feature.map.search.datasource.MapSearchFeature

/** Where the map's search looks: the program's map search (the searches offered and the search itself). */
typealias MapFeatureLayers = MapSearchFeature

/**
 * What the map's search shows: the searches the user can run ([searches]), the places the last
 * search found ([results]), whether a load or search is running, and the last failure's message.
 */
data class MapSearchState(
    val searches: List<SearchItem> = emptyList(),
    val results: List<SearchItem> = emptyList(),
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    /** Completions of what is typed in a field of the chosen search. */
    val suggestions: List<String> = emptyList(),
    /** A search has run (so no results means it found nothing). */
    val searched: Boolean = false,
)

/**
 * The map's search: loads the searches offered once, when it is made, and runs a search with the
 * values of its fields; the work runs in [scope].
 */
open class MapFeatureBase(private val mapLayers: MapFeatureLayers, private val scope: CoroutineScope) {

    private val state = MutableStateFlow(MapSearchState(isLoading = true))
    val searchState: StateFlow<MapSearchState> = state.asStateFlow()

    init {
        scope.launch {
            mapLayers.loadSearchResults().collect { result ->
                when (result) {
                    is LoadingResult -> state.update { it.copy(isLoading = true) }
                    is SuccessResult -> state.update {
                        it.copy(searches = result.data.items, isLoading = false, errorMessage = null)
                    }
                    is ErrorResult -> state.update { it.copy(isLoading = false, errorMessage = result.message) }
                }
            }
        }
    }

    /**
     * Runs the search [query] with the values typed into its fields. The places found replace the
     * earlier results; a search that finds nothing leaves none.
     */
    fun search(query: String, filters: List<SearchFieldValue>) {
        state.update { it.copy(isLoading = true, errorMessage = null) }
        scope.launch {
            try {
                val found = mapLayers.searchWithFilters(query, filters)
                state.update { it.copy(results = found?.items.orEmpty(), isLoading = false, searched = true) }
            } catch (e: Exception) {
                state.update { it.copy(results = emptyList(), isLoading = false, errorMessage = e.message, searched = true) }
            }
        }
    }

    /** Looks up completions of [prefix], typed in a field of the search [searchId]; none for an empty prefix. */
    fun suggest(searchId: String, prefix: String) {
        scope.launch {
            val suggestions = try {
                if (prefix.isBlank()) emptyList() else mapLayers.fetchSearchSuggestions(searchId, prefix)
            } catch (e: Exception) {
                emptyList()
            }
            state.update { it.copy(suggestions = suggestions) }
        }
    }
}
