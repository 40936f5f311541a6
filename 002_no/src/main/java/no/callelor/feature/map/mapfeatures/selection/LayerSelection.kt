package no.callelor.feature.map.mapfeatures.selection

/**
 * The base map the user chose in the layer panel, kept as the base layer's id
 * ([no.callelor.feature.map.mapfeatures.baselayer.model.BaseLayer.id]).
 */
data class LayerSelection(val layerId: String)
