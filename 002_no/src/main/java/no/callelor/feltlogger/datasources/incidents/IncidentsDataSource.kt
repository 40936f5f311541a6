/*
 * Fetches incidents for an organization and order as a flow of results. The request goes through
 * the repository's fetchFlow, which receives a builder that creates the client flow. The builder
 * resolves the organization's collection name, searches it by order id, and emits a success that
 * wraps both.
 */
package no.callelor.feltlogger.datasources.incidents

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import no.callelor.common.Logger
import no.callelor.common.model.DataResult
import no.callelor.common.model.ErrorResult
import no.callelor.common.model.SuccessResult
import no.callelor.feltlogger.datasources.gateway.CachedFlowRepository
import no.callelor.feltlogger.datasources.gateway.FeatureDataSource

class IncidentsDataSource(
    private val client: FeatureDataSource,
    private val repository: CachedFlowRepository
) {

    private val logTag = "IncidentsDataSource"
    private val collectionName = "Incidents"

    fun fetchIncidents(orgNum: String, orderId: String): Flow<DataResult<IncidentsDto>> {
        // Only orgNum and the collection name are passed to the repository; orderId reaches only
        // the builder.
        return repository.fetchFlow(orgNum, collectionName) {
            createIncidentsFlow(orgNum, orderId)
        }
    }

    /**
     * Get incidents for the organization and order from the client.
     */
    private fun createIncidentsFlow(
        orgNum: String,
        orderId: String
    ): Flow<DataResult<IncidentsDto>> =
        flow {
            try {
                val pbCollectionName = client.collectionForFeature(collectionName, orgNum)
                val pbFeatures = client.searchFeatures(pbCollectionName, orderId)

                emit(SuccessResult(IncidentsDto(pbCollectionName, pbFeatures)))
            } catch (e: Exception) {
                // The exception is not rethrown, so collectors get a single ErrorResult and the
                // flow then completes normally.
                emit(ErrorResult(e))
                Logger.d(logTag, "Failed to get incidents", e)
            }
        }
}
