package no.callelor.feltlogger.datasources.gateway

import no.callelor.feature.formengine.model.Feature
import no.callelor.feature.formengine.model.FormTemplateFactory

suspend fun GoFeatureSource.harvestFeatureLoader(
    orgNum: String,
    contractorOrderId: String,
    isHarvester: Boolean
): Feature {
    val featureInNet = featureReader.getOrCreateFeature(orgNum, contractorOrderId, isHarvester)
    // Each non-null assertion throws if the reader returns a feature without that part, so the
    // loader fails rather than building a partial Feature.
    val feature = featureInNet.feature!!
    val collectionName = featureInNet.collectionName
    val globalId = feature.identity?.globalId
    val geometry = feature.geometry!!
    val attributes = feature.attributes!!
    val identity = feature.identity!!
    val style = feature.style
    val farm = fetchFarm(orgNum)
    // An existing feature is one whose form template is not marked as new
    val isExisting = feature.formTemplate?.isNew != true
    val fieldTreatments = fetchFieldTreatments(collectionName)
    return Feature(
        globalId,
        collectionName,
        geometry,
        attributes,
        identity,
        style,
        farm,
        isExisting,
        fieldTreatments,
        feature.formTemplate ?: FormTemplateFactory.createDefault(),
        emptyList()
    ) { fieldFilter, value -> evaluateFieldFilter(fieldFilter, value) }
}
