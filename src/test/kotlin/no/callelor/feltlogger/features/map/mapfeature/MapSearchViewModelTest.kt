/*
 * Tests the search repository that MapSearchViewModel exposes. It runs once against an in-memory
 * MapSearchFeature that knows a single property, and once against the whole app container, whose
 * native side supplies stand suggestions. Each check waits on searchState for the first state that
 * is not loading, or that has suggestions, under a timeout.
 */
package no.callelor.feltlogger.features.map.mapfeature

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import no.callelor.common.SearchFieldValue
import no.callelor.common.SearchItem
import no.callelor.common.SearchResult
import no.callelor.common.model.LoadingResult
import no.callelor.common.model.Result2
import no.callelor.common.model.SuccessResult
import no.callelor.feature.map.search.datasource.MapSearchFeature
import no.callelor.feltlogger.AppContainerRig
import org.kodein.di.instance

/** The map's search: the searches offered, and a search by property number showing what it found. */
class MapSearchViewModelTest {

    private val byProperty = SearchItem(id = "matrikkel", name = "Gårds- og bruksnummer")
    private val dalen = SearchItem(id = "3401-12/4", name = "Dalen nord", geometry = """{"x":10.8,"y":59.2}""")

    // The service knows one property, 12/4; a search for any other finds nothing.
    private val service = object : MapSearchFeature {
        override suspend fun fetchSearchSuggestions(query: String, orgNum: String) = emptyList<String>()
        // single() throws unless exactly one filter is passed, and each search here passes one; a
        // null reply is what the repository must turn into an empty, searched result.
        override suspend fun searchWithFilters(query: String, filters: List<SearchFieldValue>) =
            if (filters.single().value == "12/4") SearchResult(listOf(dalen)) else null
        // The loading item comes first, so the test's first { !it.isLoading } has to wait past it
        // for the list of searches.
        override fun loadSearchResults() = flowOf<Result2<SearchResult>>(LoadingResult, SuccessResult(SearchResult(listOf(byProperty))))
        override fun loadSearchItems() = emptyFlow<Result2<SearchItem>>()
    }

    @Test
    fun aSearchShowsThePlacesFoundAndASearchThatFindsNothingClearsThem() = runBlocking {
        val search = MapSearchViewModel(service).repository
        // Each first { } would otherwise wait forever on a state that never comes; the timeout
        // fails the test after 5 s instead.
        withTimeout(5_000) {
            assertEquals(listOf(byProperty), search.searchState.first { !it.isLoading }.searches)

            search.search(byProperty.id, listOf(SearchFieldValue("gnr/bnr", "12/4")))
            assertEquals(listOf(dalen), search.searchState.first { !it.isLoading }.results)

            search.search(byProperty.id, listOf(SearchFieldValue("gnr/bnr", "99/1")))
            // searched being true tells a search that found nothing apart from no search at all,
            // since both have empty results.
            assertTrue(search.searchState.first { !it.isLoading }.let { it.results.isEmpty() && it.searched })
        }
    }

    @Test
    fun theProgramsSearchSuggestsWhatIsTyped() = runBlocking {
        // Builds the full dependency graph; the finally block closes it even when an assertion
        // fails.
        val app = AppContainerRig("mapsearch")
        try {
            val search = app.di.instance<MapSearchViewModel>().repository
            // The stand search's field, typed "B-1": the native side's stands that begin so.
            search.suggest("stand", "B-1")
            val suggestions = withTimeout(30_000) { search.searchState.first { it.suggestions.isNotEmpty() } }.suggestions
            // The message prints the suggestions, so a failure shows what the native side
            // returned.
            assertTrue(suggestions.containsAll(listOf("B-12", "B-13")) && suggestions.all { it.startsWith("B-1") }, "$suggestions")
        } finally {
            app.close()
        }
    }
}
