package no.callelor.feature.map.mapfeatures.baselayer.model

/**
 * The background map drawn under the feature layers, chosen by the user in the layer panel and
 * kept as the selection's layer id.
 */
enum class BaseLayer(val id: String) {
    TOPOGRAPHIC("topo"),
    AERIAL("aerial"),
    GREY("grey");

    companion object {
        /** Every base layer by its id, for turning a stored layer selection back into a base layer. */
        fun byId(): Map<String, BaseLayer> = entries.associateBy { it.id }
    }
}
