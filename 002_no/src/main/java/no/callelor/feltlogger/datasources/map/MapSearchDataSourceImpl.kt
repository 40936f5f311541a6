/*
 * Implements MapSearchFeature by delegating autocomplete and filtered search directly to
 * GoDataSource. Its result flows are built from MapSearchFetcher and MapSearchListFetcher, and
 * each of them receives this instance.
 */
package no.callelor.feltlogger.datasources.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import no.callelor.common.model.Result2
import no.callelor.common.SearchFieldValue as MapSearchFliterItem
import no.callelor.common.SearchItem
import no.callelor.common.SearchResult
import no.callelor.feature.map.search.datasource.MapSearchFeature
import no.callelor.feltlogger.datasources.gateway.GoDataSource

class MapSearchDataSourceImpl(
    internal val dataSource: GoDataSource,
) : MapSearchFeature {

    internal val logTag = "MapSearchDataSourceImpl"

    /**
     * Only the suggestions list from the autocomplete response is returned.
     */
    override suspend fun fetchSearchSuggestions(searchId: String, prefix: String): List<String> =
        dataSource.mapSearchAutoComplete(searchId, prefix).suggestions

    /**
     * A null from the data source is passed through unchanged.
     */
    override suspend fun searchWithFilters(query: String, filters: List<MapSearchFliterItem>): SearchResult? =
        dataSource.mapSearch(query, filters)

    /**
     * The fetcher object serves as the flow's builder block, so it runs again for every collector.
     */
    override fun loadSearchResults(): Flow<Result2<SearchResult>> = flow(MapSearchFetcher(this))

    override fun loadSearchItems(): Flow<Result2<SearchItem>> = flow(MapSearchListFetcher(this))
}
