/*
 * Connects the form engine's forest-fire repository to the data source. Each observe method wraps
 * a single remote call in a cold flow, so the call runs again on every collection. Saving merges
 * an edited feature into the stored form page, then generates and uploads the PDF.
 */
package no.callelor.feltlogger.deviation2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import no.callelor.common.Logger
import no.callelor.common.SlimFeature
import no.callelor.common.model.ErrorResult
import no.callelor.common.model.Result2
import no.callelor.common.model.SuccessResult
import no.callelor.feature.formengine.model.Feature
import no.callelor.feature.formengine.data.repository.ForestFireFormEngineRepository
import no.callelor.feltlogger.datasources.gateway.SkogbrannDataSource

class ForestFireFormRepository(private val api: SkogbrannDataSource) : ForestFireFormEngineRepository {

    private val logTag = "ForestFireFormEngineRepositoryImpl"

    /**
     * Emits a single collection id, and data source errors reach the collector.
     */
    override fun observeForestFire(orgNum: String): Flow<String> {
        return flow {
            val collectionId = api.getSkogbrannCollection(orgNum)
            emit(collectionId)
        }
    }

    override fun observeOrder(orgNum: String, orderId: String): Flow<Result2<Feature>> {
        return flow {
            try {
                val bundle = api.loadFormPage(orgNum, orderId)
                emit(SuccessResult(bundle))
            } catch (e: Exception) {
                Logger.e(logTag, "Failed to get forest fire feature", e)
                emit(ErrorResult(e))
            }
        }

    }

    override suspend fun saveForestFire(orgNum: String, orderId: String, feature: SlimFeature) {
        // Reloads the stored page so a null attributes or template in the feature keeps the stored
        // value; owner and data are always replaced.
        val oldBundle = api.loadFormPage(orgNum, orderId)
        val attributes = feature.attributes ?: oldBundle.attributes
        val owner = feature.owner
        val template = feature.template ?: oldBundle.template
        val data = feature.data

        val newBundle = oldBundle.copy(owner = owner, attributes = attributes, data = data, template = template)

        api.createAndUploadSkogbrannPdf(orgNum, orderId, newBundle)
    }
}
