package no.callelor.common.model.map

import no.callelor.feature.map.model.MapPoint

/**
 * What the program tells the map view to do or show; the view collects them from the flow it is
 * given and acts on each in turn.
 */
sealed interface ArcGISEvents {

    /**
     * The features an identify found at point, shown in the identify popup: one item per feature,
     * topmost first.
     */
    data class IdentifyResult(
        val point: MapPoint,
        val items: List<IdentityItemEvent>,
    ) : ArcGISEvents {

        /** One identified feature and the layer it was found in. */
        data class IdentityItemEvent(
            val layerId: String,
            val layer: IdentifiedLayer,
            val featureId: String,
            /** Attribute name and value pairs, in the layer's field order; null when not read. */
            val attributes: List<Pair<String, String>>?,
            /** The feature's photo, when it has one. */
            val photo: ByteArray?,
            /** The feature's geometry as Esri JSON. */
            val position: String,
            val properties: Map<String, String> = emptyMap(),
            val metadata: Map<String, String> = emptyMap(),
        ) {
            override fun equals(other: Any?): Boolean =
                other is IdentityItemEvent && layerId == other.layerId && layer == other.layer &&
                    featureId == other.featureId && attributes == other.attributes &&
                    (photo?.contentEquals(other.photo ?: return false) ?: (other.photo == null)) &&
                    position == other.position && properties == other.properties && metadata == other.metadata

            override fun hashCode(): Int =
                listOf(layerId, layer, featureId, attributes, photo?.contentHashCode(), position, properties, metadata)
                    .hashCode()
        }

        /** The layer an identified feature belongs to, with the form template new features of it use. */
        data class IdentifiedLayer(
            val name: String,
            val type: String,
            val collectionName: String = "",
            val templateName: String = "",
            val templateDescription: String = "",
            val pictureRequired: Boolean = false,
        )
    }
}

/** Moves the map so that geometry fills the view. */
data class ZoomToGeometry(val geometry: GeometryModel) : ArcGISEvents

/** Marks one feature of a layer on the map. */
data class HighlightGeometry(val layerId: String, val featureId: String) : ArcGISEvents

/** Removes the mark that [HighlightGeometry] set. */
data object ClearHighlight : ArcGISEvents

/** Closes the identify popup. */
data object CloseIdentifyPopup : ArcGISEvents

/** Drops a geometry being drawn or measured. */
data object CancelSketch : ArcGISEvents

/** The map now shows the job orderId of organisation orgNum. */
data class JobEvent(val orgNum: String, val orderId: String) : ArcGISEvents

/** The features of collection collectionName changed on the server: its layer is to be read again. */
data class CollectionChanged(val collectionName: String) : ArcGISEvents

/** The map's layers have loaded. */
data object MapLoadingComplete : ArcGISEvents

/** Tracking stopped: the map drops the live track. */
data object TrackingStoppedEvent : ArcGISEvents
