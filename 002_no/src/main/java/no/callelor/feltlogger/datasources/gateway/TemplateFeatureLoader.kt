/*
 * Loads a feature by collection and global id, or creates one from the named template when none is
 * stored. It then narrows the feature by order id and wraps it as a Feature with its template,
 * form source and delete permission.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.FeatureAttributes
import no.callelor.common.Logger
import no.callelor.feature.formengine.model.Feature
import no.callelor.feature.formengine.model.FormTemplateFactory

suspend fun GoFeatureSource.templateFeatureLoader(
    collectionName: String,
    globalId: String,
    orgNum: String?,
    orderId: String?,
    templateName: String
): Feature {
    Logger.info(
        logTag,
        "Get feature collectionName: $collectionName, globalId: $globalId orgNum: $orgNum orderId: $orderId"
    )
    val feature = findFeature(collectionName, globalId)
    val resolvedFeature = feature ?: dbProvider.storage.createNewFeature(collectionName, templateName)
    val featureItem = filterByOrderId(resolvedFeature, orderId)
    // Records whether the lookup found a stored feature: a created one gets a null globalId and
    // cannot be deleted.
    val featureExists = feature != null

    return featureItem.run {
        val formTemplate = template ?: FormTemplateFactory.createDefault()
        // Throws if the feature has no geometry; missing attributes become an empty
        // FeatureAttributes.
        Feature(
            globalId = if (featureExists) globalId else null,
            collectionFeatureName = collectionName,
            geometry = geometry!!,
            attributes = attributes ?: FeatureAttributes(),
            template = formTemplate,
            owner = owner,
            meta = meta,
            data = data,
            formSource = fetchFeatureList(collectionName),
            // Only a stored feature can be deleted, and not when its template is locked.
            canBeDeleted = featureExists && !formTemplate.locked,
        )
    }
}
