package no.callelor.common.model.map

import no.callelor.feature.map.model.MapPoint

/** Which feature a map edit is for: one the layer holds already, or one still to be made. */
sealed interface FeatureReference

/** A feature the layer holds already, by its id. */
data class ExistingFeatureReference(val featureId: String) : FeatureReference

/** A feature still to be made, under the name the user gave it. */
data class NewFeatureReference(val name: String) : FeatureReference

/**
 * The feature the map edit form is for: its feature type (typeId, and the type's name when the
 * layer gives one), the kind of geometry drawn for it, which feature it is, and the photos taken
 * for it so far.
 */
data class EditableMapFeature(
    val typeId: String,
    val typeName: String?,
    val geometryKind: GeometryKind,
    val reference: FeatureReference,
    val photoIds: List<String> = emptyList(),
)

/**
 * The geometry drawn so far for an edited feature: its vertices in the order placed. It is
 * complete once it has the vertices its kind needs: one for a point, two for a line, three for a
 * polygon.
 */
data class DrawnGeometry(
    val kind: GeometryKind,
    val points: List<MapPoint> = emptyList(),
) {
    val isComplete: Boolean
        get() = points.size >= when (kind) {
            GeometryKind.Point -> 1
            GeometryKind.PolyLine -> 2
            GeometryKind.Polygon -> 3
        }
}

/**
 * The map's feature editing: whether a feature is being edited now, which one, and the geometry
 * drawn for it so far.
 */
data class FeatureEditState(
    val isEditing: Boolean,
    val feature: EditableMapFeature,
    val geometry: DrawnGeometry = DrawnGeometry(feature.geometryKind),
)
