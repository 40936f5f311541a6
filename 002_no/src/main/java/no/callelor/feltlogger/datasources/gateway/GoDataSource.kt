/*
 * Sends named remote commands through the storage held by the GoInitializer and returns each
 * decoded reply. Each method passes callRemote a command name, a request object, the companion
 * that encodes the request and the one that decodes the reply, all inside wrapRequest under its
 * own label. Only the two map-search methods build a request from their arguments; the rest send
 * an EmptyRequest.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.CommandResponse
import no.callelor.common.CurrentOrgResponse
import no.callelor.common.EmptyRequest
import no.callelor.common.MapSearchAutoCompleteRequest
import no.callelor.common.MapSearchRequest
import no.callelor.common.MapSearchResponse
import no.callelor.common.SearchFieldValue
import no.callelor.common.SearchItem
import no.callelor.common.SearchResponse
import no.callelor.common.SearchResult
import no.callelor.feltlogger.datasources.go.init.GoInitializer
import no.callelor.feltlogger.datasources.go.init.GoNativeBridge
import no.callelor.service.wrapRequest

class GoDataSource(
    private val provider: GoInitializer,
    private val worker: GoNativeBridge
) {

    /**
     * Here the wrapRequest label and the command name are the same string; in the other methods
     * the label is lower-camel and differs from the command name.
     */
    suspend fun testCrash(): CommandResponse {
        return wrapRequest("TestCrash") {
            provider.storage.callRemote("TestCrash", EmptyRequest(), EmptyRequest.Companion, CommandResponse.Companion)
        }
    }

    fun close() {
        worker.testNativeCrash()
    }

    suspend fun getMapSearches(): SearchResult {
        return wrapRequest("getMapSearches") {
            provider.storage.callRemote(
                "GetMapSearches",
                EmptyRequest(),
                EmptyRequest.Companion,
                SearchResult.Companion
            )
        }
    }

    /**
     * The command name is plural, but the reply is decoded as a single SearchItem.
     */
    suspend fun getMunicipality(): SearchItem {
        return wrapRequest("getMunicipality") {
            provider.storage.callRemote(
                "GetMunicipalities",
                EmptyRequest(),
                EmptyRequest.Companion,
                SearchItem.Companion
            )
        }
    }

    suspend fun mapSearch(searchId: String, searchFieldValues: List<SearchFieldValue>): MapSearchResponse {
        return wrapRequest("mapSearch") {
            // This reply is decoded with MapSearchResponse.ADAPTER instead of a Companion, unlike
            // every other command here.
            provider.storage.callRemote(
                "MapSearch",
                MapSearchRequest(searchId, searchFieldValues),
                MapSearchRequest.Companion,
                MapSearchResponse.ADAPTER
            )
        }
    }

    suspend fun mapSearchAutoComplete(searchId: String, prefix: String): SearchResponse {
        return wrapRequest("mapSearchAutoComplete") {
            provider.storage.callRemote(
                "MapSearchAutoComplete",
                MapSearchAutoCompleteRequest(searchId, prefix),
                MapSearchAutoCompleteRequest.Companion,
                SearchResponse.Companion
            )
        }
    }

    /**
     * The reply is decoded as a CurrentOrgResponse and only its orgNum is returned, so callers get
     * the organisation number rather than a status.
     */
    suspend fun uploadSyncDatabases(): String  {
        return wrapRequest("uploadSyncDatabases") {
            provider.storage.callRemote("UploadSyncDatabases", EmptyRequest(),
                EmptyRequest.Companion, CurrentOrgResponse.Companion).orgNum
        }
    }
}
