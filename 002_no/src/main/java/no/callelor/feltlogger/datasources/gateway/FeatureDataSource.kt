/*
 * Wraps three remote storage calls on the client's storage, each run inside
 * RemoteCallHelper.runRemote under its own label. collectionForFeature resolves the collection
 * name for a feature in an organisation. The other two take such a collection name and return a
 * FeatureCollection decoded with its ADAPTER.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.CollectionForFeatureRequest
import no.callelor.common.CurrentOrgResponse
import no.callelor.common.FeatureCollection
import no.callelor.common.SearchFeaturesRequest
import no.callelor.feltlogger.datasources.go.init.GoInitializer
import no.callelor.service.RemoteCallHelper

class FeatureDataSource(private val client: GoInitializer) {

    /**
     * Returns only the collectionName field of the reply.
     */
    suspend fun collectionForFeature(feature: String, orgNum: String): String =
        RemoteCallHelper.runRemote("collectionForFeature") {
            client.getStorage().getCollectionForFeature(
                CollectionForFeatureRequest(feature = feature, orgNum = orgNum),
            ).collectionName
        }

    suspend fun searchFeatures(collectionName: String, orderId: String): FeatureCollection =
        RemoteCallHelper.runRemote("searchFeatures_PBFeatures") {
            // Filters the collection on the _orderId property, with extended set to false.
            client.getStorage().callRemote(
                "SearchFeatures_PBFeatures",
                SearchFeaturesRequest(
                    propertyName = "_orderId",
                    orderId = orderId,
                    collectionName = collectionName,
                    extended = false,
                ),
                SearchFeaturesRequest.ADAPTER,
                FeatureCollection.ADAPTER,
            )
        }

    suspend fun allFeatures(collectionName: String): FeatureCollection =
        RemoteCallHelper.runRemote("allFeatures_PBFeatures") {
            // The collection name travels to the server inside a CurrentOrgResponse message used
            // as the request.
            client.getStorage().callRemote(
                "AllFeatures_PBFeatures",
                CurrentOrgResponse(collectionName),
                CurrentOrgResponse.ADAPTER,
                FeatureCollection.ADAPTER,
            )
        }
}
