package no.callelor.feature.formengine.data

import kotlinx.coroutines.flow.last
import no.callelor.common.SlimFeature
import no.callelor.common.model.ErrorResult
import no.callelor.common.model.SuccessResult
import no.callelor.feature.formengine.FormEngine
import no.callelor.feature.formengine.data.repository.ForestFireFormEngineRepository
import no.callelor.feature.formengine.domain.repository.Ds2DeviationRepository
import no.callelor.feature.formengine.engine.FormEngine2
import no.callelor.feature.formengine.model.Feature
import no.callelor.feature.formengine.model.FormEngineBO
import no.callelor.feature.formengine.model.FormEngineTypes

/** Loads the feature a form shows and saves the edited feature back where it came from. */
interface FormEngineRepository {
    suspend fun loadFeature(types: FormEngineTypes): Feature

    suspend fun saveFeature(types: FormEngineTypes, feature: SlimFeature)
}

/**
 * The form engine's repository over the stored features ([features]), the forest fire forms
 * ([forestFire]) and the self-checks, signed through [deviations]. Map features are kept by the map library, not
 * here: asking for one fails.
 */
class FeatureFormEngineRepository(
    private val features: FormEngineBO,
    private val forestFire: ForestFireFormEngineRepository,
    private val deviations: Ds2DeviationRepository? = null,
) : FormEngineRepository {

    override suspend fun loadFeature(types: FormEngineTypes): Feature = when (types) {
        is FormEngineTypes.Feature -> {
            val collection = requireNotNull(types.collection) { "The form names no collection" }
            // An existing feature opens by its global id; without one a new feature of the order is made.
            features.getFeature(collection, types.orderId.orEmpty(), types.globalId, null, null).also { if (!types.readOnly) types.orderId?.let(FormEngine2::formOpened) }
        }
        // The forest fire form passes the organisation number as lastTransactionId. Its flow ends after its answer, which
        // is read at the end: stopping it early (first) would be caught by its own catch.
        is FormEngineTypes.ForestFire ->
            when (val result = forestFire.observeOrder(types.lastTransactionId, types.activityId).last()) {
                is SuccessResult -> result.data
                is ErrorResult -> throw result.error ?: IllegalStateException("The forest fire form could not be loaded")
                else -> throw IllegalStateException("The forest fire form could not be loaded")
            }
        // The order's self-check of the side, made by the native side when the order has none yet.
        is FormEngineTypes.SelfCheck -> features.getEgenkontrollFeature(types.orgNum, types.orderId, types.isHarvester)
        is FormEngineTypes.MapFeature ->
            throw UnsupportedOperationException("Map features are loaded by the map library")
    }

    override suspend fun saveFeature(types: FormEngineTypes, feature: SlimFeature) {
        when (types) {
            // A feature saved for an order carries that order in its order field.
            is FormEngineTypes.Feature -> features.saveFeature(types.orderId?.let { FormEngine().attachOrder(feature, it) } ?: feature, types.globalId)
                .also { types.orderId?.let(FormEngine2::formSaved) }
            is FormEngineTypes.ForestFire -> forestFire.saveForestFire(types.lastTransactionId, types.activityId, feature)
            // Signing: the report is named, then the form is saved, its report made and uploaded to the order. The
            // repository reads its arguments as order, client, collection, then the side (naming) or the feature,
            // file name, headless upload and the feature's global id (saving).
            is FormEngineTypes.SelfCheck -> {
                val signer = checkNotNull(deviations) { "Self-checks are not signed here" }
                val collection = feature.template?.collectionName.orEmpty()
                val fileName = signer.uploadDeviation(types.orderId, types.orgNum, collection, types.isHarvester)
                signer.processAndUpload(types.orderId, types.orgNum, collection, feature, fileName, true, feature.owner)
            }
            is FormEngineTypes.MapFeature ->
                throw UnsupportedOperationException("Map features are saved by the map library")
        }
    }
}
