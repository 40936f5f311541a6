package no.callelor.feature.formengine.model

import no.callelor.common.SlimFeature

/** A picture kept with a feature of an order, by its file name. */
data class FeatureAttachment(
    val collectionName: String,
    val orderId: String,
    val fileName: String,
)

/**
 * The stored features the forms read and write: a feature of an order, the self-check
 * (egenkontroll) feature of a collection, the pictures of an order's feature, and saving.
 */
interface FormEngineBO {
    /**
     * The stored feature [globalId] of [collectionName], else a new one of the collection for order [orderId] (empty
     * when the form names no order).
     */
    suspend fun getFeature(collectionName: String, orderId: String, globalId: String?, wfsBaseUrl: String?, token: String?): Feature

    suspend fun getEgenkontrollFeature(collectionName: String, egenkontrollName: String, offline: Boolean): Feature

    suspend fun listFeatures(collectionName: String, orderId: String): List<FeatureAttachment>

    /** Saves [feature]; [originalItemId] is the global id of the feature it replaces, null for a new one. */
    suspend fun saveFeature(feature: SlimFeature, originalItemId: String?): Any?
}
