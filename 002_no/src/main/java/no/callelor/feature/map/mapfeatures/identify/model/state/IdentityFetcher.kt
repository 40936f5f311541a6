package no.callelor.feature.map.mapfeatures.identify.model.state

import no.callelor.common.model.Result2
import no.callelor.common.model.SuccessResult
import no.callelor.common.model.map.ArcGISEvents.IdentifyResult.IdentityItemEvent
import no.callelor.common.model.map.GeometryModel

/** Turns one identified feature into the state the identify popup shows. */
class IdentityFetcher {

    /**
     * A feature without read attributes stays pending. orderId is the order the identify was made
     * for; the elevation is kept only when it has loaded. With deduplicate, an attribute name that
     * comes again keeps only its first value.
     */
    fun resolve(
        item: IdentityItemEvent,
        orderId: String?,
        elevation: Result2<out ElevationPoint>,
        deduplicate: Boolean,
    ): FeatureState {
        val attributes = item.attributes
            ?: return PendingFeature(item.layerId, item.featureId, item.layer.name, orderId,
                collectionName = item.layer.collectionName, templateName = item.layer.templateName)
        return LoadedFeature(
            layerId = item.layerId,
            featureId = item.featureId,
            layerName = item.layer.name,
            attributes = if (deduplicate) attributes.distinctBy { it.first } else attributes,
            geometry = runCatching { GeometryModel.fromEsriJson(item.position) }.getOrNull(),
            elevation = (elevation as? SuccessResult)?.value,
            orderId = orderId,
            collectionName = item.layer.collectionName,
            templateName = item.layer.templateName,
        )
    }
}
