package no.callelor.feature.map.mapfeatures.tracking.identify.actions

import no.callelor.common.model.map.GeometryKind
import no.callelor.common.model.map.GeometryModel

/** What the user chose in the identify popup, for one identified feature or for the popup. */
sealed interface IdentifyIntent

/** Delete the feature featureId of layer layerId. */
data class DeleteFeature(val layerId: String, val featureId: String) : IdentifyIntent

/** Edit the feature's geometry, read from sourceUrl; centerOnFeature moves the map to it first. */
data class EditFeature(
    val layerId: String,
    val featureId: String,
    val geometry: GeometryModel,
    val layerName: String,
    val sourceUrl: String,
    val centerOnFeature: Boolean,
) : IdentifyIntent

/** Move the map to geometry. */
data class ZoomToFeature(val geometry: GeometryModel) : IdentifyIntent

/** Mark the feature on the map. */
data class HighlightFeature(val layerId: String, val featureId: String) : IdentifyIntent

/** Open the feature's details screen. */
data class OpenFeatureDetails(val layerId: String, val featureId: String) : IdentifyIntent

/** Show the feature in the popup. */
data class ShowFeature(val layerId: String, val featureId: String) : IdentifyIntent

/**
 * Make a new feature of layerName from an identified one. With resolveSource the source at
 * sourceUrl is looked up within searchDistance metres first; defaultValues fill the new feature's
 * form.
 */
data class IdentifyItem(
    val sourceUrl: String?,
    val resolveSource: Boolean,
    val searchDistance: Double,
    val geometryKind: GeometryKind,
    val layerName: String,
    val defaultValues: Map<String, String>,
) : IdentifyIntent

/** Make a new feature from identifyItem once the job's create-feature settings are known. */
data class ConfigureFeature(val identifyItem: IdentifyItem) : IdentifyIntent

/** Stop identifying: drop the sketch and close the popup. */
data object CancelIdentify : IdentifyIntent

/** The identify ended with nothing chosen. */
data object CloseIdentify : IdentifyIntent

/** The popup was closed. */
data object ClosePopup : IdentifyIntent
