/*
 * Builds a form Feature for a harvest order: the settings give the collection and global id, that
 * stored feature is looked up and rebuilt with its template (or a default) and the collection's
 * feature list.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.feature.formengine.model.Feature
import no.callelor.feature.formengine.model.FormTemplateFactory

suspend fun GoFeatureSource.harvestFeatureLoader(
    orgNum: String,
    contractorOrderId: String,
    isHarvester: Boolean
): Feature {
    val featureInNet = settings.getOrCreateFeature(orgNum, contractorOrderId, isHarvester)
    val collectionName = featureInNet.collection
    val globalId = featureInNet.globalId
    // Throws a NullPointerException if no stored feature is found, or if it has no geometry or no
    // attributes.
    val feature = findFeature(collectionName, globalId)!!
    val geometry = feature.geometry!!
    val attributes = feature.attributes!!
    return Feature(
        globalId,
        collectionName,
        geometry,
        attributes,
        feature.template ?: FormTemplateFactory.createDefault(),
        feature.owner,
        feature.meta,
        feature.data,
        fetchFeatureList(collectionName),
    )
}
