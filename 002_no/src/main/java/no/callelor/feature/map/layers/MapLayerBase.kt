package no.callelor.feature.map.layers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import no.callelor.feature.map.mapfeatures.baselayer.model.BaseLayer

/** The chosen base layer, by its layer id ([BaseLayer.id]). */
data class BaseLayerSelection(val layerId: String)

/**
 * The base layer drawn under the map's feature layers. The map starts on the topographic map
 * until another base layer is chosen.
 */
class MapLayerBase {
    private val selection = MutableStateFlow(BaseLayerSelection(BaseLayer.TOPOGRAPHIC.id))

    fun observeLayerSelection(): Flow<BaseLayerSelection> = selection.asStateFlow()

    fun select(layer: BaseLayer) {
        selection.value = BaseLayerSelection(layer.id)
    }
}
