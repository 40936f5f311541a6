package no.callelor.feature.map.mapfeatures.identify.model.state

import no.callelor.common.model.map.GeometryKind
import no.callelor.common.model.map.GeometryModel

/** The elevation profile an identified feature is shown with. */
typealias ElevationPoint = no.callelor.feature.map.mapfeatures.elevation.data.model.ElevationPoint

/** One identified feature as the identify popup shows it, with the features that can be made from it. */
sealed interface FeatureState {
    val layerId: String
    val featureId: String
    val identities: List<IdentifyItem>
    /** The collection and template the native side keeps the feature in (it can be edited); empty when none. */
    val collectionName: String
    val templateName: String

    companion object {
        /**
         * The Compose stability bits lowered callers put in `changed` for this type: none, as the
         * compiler gives an interface no `$stable` of its own.
         */
        const val STABILITY: Int = 0
    }
}

/**
 * A feature whose attributes have been read: in the layer's field order, with its geometry (null
 * when it could not be read) and the elevation profile when one was measured for it. orderId is
 * the order it was identified for.
 */
data class LoadedFeature(
    override val layerId: String,
    override val featureId: String,
    val layerName: String,
    val attributes: List<Pair<String, String>>,
    val geometry: GeometryModel?,
    val elevation: ElevationPoint?,
    val orderId: String?,
    override val identities: List<IdentifyItem> = emptyList(),
    override val collectionName: String = "",
    override val templateName: String = "",
) : FeatureState

/** A feature found but whose attributes are not read yet. */
data class PendingFeature(
    override val layerId: String,
    override val featureId: String,
    val layerName: String,
    val orderId: String?,
    override val identities: List<IdentifyItem> = emptyList(),
    override val collectionName: String = "",
    override val templateName: String = "",
) : FeatureState

/**
 * A kind of feature the user can make from an identified one: id and rawIdentity name the
 * operation, fields are the new feature's default values, sourceLayer the layer it comes from.
 */
data class IdentifyItem(
    val id: String,
    val rawIdentity: String,
    val fields: Map<String, String>,
    val sourceLayer: String,
    val identity: Boolean,
    val identityKindId: String,
    val geometryKind: GeometryKind,
)
