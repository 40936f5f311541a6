package no.callelor.common.model.map

/** Whether a feature is being drawn anew or an existing one is changed. */
enum class EditMode { Add, Edit }

/** Which feature of a layer an edit is for. */
sealed interface FeatureKey {
    val id: String
}

/** A feature the layer holds already, by its id. */
data class ExistingFeatureKey(override val id: String) : FeatureKey

/** A feature that is still to be made; id is empty until the service gives it one. */
data class NewFeatureKey(override val id: String) : FeatureKey

/**
 * The feature an edit is for: the layer (or, for a new feature, the order) layerId, the feature's
 * key, the kind of geometry drawn, the layer's name, and the values a new feature's form starts with.
 */
data class FeatureDescriptor(
    val layerId: String,
    val key: FeatureKey,
    val geometryKind: GeometryKind,
    val layerName: String,
    val defaultValues: Map<String, String> = emptyMap(),
)

/** Where an edited feature's data is read from. */
sealed interface FeatureSource

/** The feature service at url. */
data class UrlFeatureSource(val url: String) : FeatureSource

/** No service: the feature is kept with the order only. */
data object NoFeatureSource : FeatureSource

/**
 * The map edits a feature: draws a new one (Add) or changes an existing one (Edit) of
 * [feature], reading it from [source]; centerOnFeature moves the map to it first.
 */
data class EditFeatureCommand(
    val feature: FeatureDescriptor,
    val source: FeatureSource,
    val mode: EditMode,
    val centerOnFeature: Boolean,
) : MapCommand
