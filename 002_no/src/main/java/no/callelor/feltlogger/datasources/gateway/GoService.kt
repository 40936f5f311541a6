/*
 * Fetches a feature and generates a PDF report through the storage object of the injected
 * GoInitializer, running each remote call inside RemoteCallHelper.call under its own label.
 */
package no.callelor.feltlogger.datasources.gateway

import l.ByteString
import no.callelor.common.AddGeoRefImageRequest
import no.callelor.common.FeatureBundle
import no.callelor.common.GeneratePdfRequest
import no.callelor.feltlogger.datasources.go.init.GoInitializer
import no.callelor.service.RemoteCallHelper

class GoService(private val client: GoInitializer) {

    suspend fun fetchFeature(globalId: String, collection: String): FeatureBundle =
        RemoteCallHelper.call("featureForGlobalID") {
            // The storage lookup takes the collection first, so the two method arguments are
            // passed in reverse order.
            client.getStorage().getFeatureByGlobalId(collection, globalId)
        }

    suspend fun generatePdfReport(pbFeature: FeatureBundle, collectionName: String, organizationNumber: String): ByteString =
        RemoteCallHelper.call("generatePdfReport") {
            // The reply is decoded with the AddGeoRefImageRequest marshaller, and its value is
            // returned as the report bytes.
            client.getStorage().callRemote<AddGeoRefImageRequest, GeneratePdfRequest>(
                "GeneratePdfReport",
                GeneratePdfRequest(pbFeature, collectionName, organizationNumber, 0.0, 0.0),
                GeneratePdfRequest.marshaller,
                AddGeoRefImageRequest.marshaller,
            ).value()
        }

}
