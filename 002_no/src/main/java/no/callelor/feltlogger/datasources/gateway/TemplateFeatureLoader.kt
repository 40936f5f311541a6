package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.Logger
import no.callelor.feature.formengine.model.Feature
import no.callelor.feature.formengine.model.FormTemplateFactory

suspend fun GoFeatureSource.templateFeatureLoader(
    collectionName: String,
    globalId: String,
    orgNum: String?,
    orderId: String,
    templateName: String
): Feature {
    Logger.info(
        TAG,
        "Get feature collectionName: $collectionName, globalId: $globalId orgNum: $orgNum orderId: $orderId"
    )
    // Without an organisation number no farm is fetched and farmGeo stays null.
    val farmGeo = orgNum?.let { fetchFarm(it) }
    val feature = getFeature(globalId, collectionName)
    // A missing feature is replaced by a new one from the template, but featureExists still
    // reflects the lookup, so callers can tell it was created.
    val resolvedFeature = feature ?: createNewFeature(collectionName, templateName)
    val featureItem = getFeatureItem(resolvedFeature, orderId)
    val featureExists = feature != null

    return featureItem.run {
        Feature(
            globalId,
            collectionName,
            geometry!!,
            attributes!!,
            identity!!,
            style,
            farmGeo,
            featureExists,
            fetchFieldTreatments(collectionName),
            formTemplate ?: FormTemplateFactory.createDefault(),
            emptyList()
        ) { fieldFilter, value -> evaluateFieldFilter(fieldFilter, value) }
    }
}
