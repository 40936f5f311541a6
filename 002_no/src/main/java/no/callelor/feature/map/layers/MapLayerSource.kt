package no.callelor.feature.map.layers

import no.callelor.feature.map.mapfeatures.tracking.identify.actions.IdentifyIntent

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import no.callelor.common.model.map.MapCommand
import no.callelor.data.map.database.MapDatabase
import no.callelor.feature.map.event.FeatureEvent

/** A change to the map's layers. */
sealed interface MapLayerAction

/** Adds layer on top of the others, or replaces the layer with the same id where it stands. */
data class AddMapLayer(val layer: MapLayer) : MapLayerAction

/** Removes the layer with id layerId. */
data class RemoveMapLayer(val layerId: String) : MapLayerAction

/** Shows or hides the layer with id layerId. */
data class SetLayerVisible(val layerId: String, val visible: Boolean) : MapLayerAction

/** Asks the map to carry out command (edit a feature, start a sketch, ...). */
data class MapCommandRequest(val command: MapCommand) : FeatureEvent

/**
 * The layers the map draws, bottom first, and the requests made to the map. With a database the
 * layers are kept in map.db, so layers added in an earlier run are there again.
 */
class MapLayerSource(private val database: MapDatabase? = null) {

    private val _layers = MutableStateFlow(database?.let { restore(it) } ?: emptyList())
    val layers: StateFlow<List<MapLayer>> = _layers.asStateFlow()

    private val requests = MutableSharedFlow<Any>(extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /** Every request and layer action, as it is made. */
    fun observe(): Flow<Any> = requests.asSharedFlow()

    fun request(request: MapCommandRequest) {
        requests.tryEmit(request)
    }

    /** Asks for an action on an identified feature (edit, delete, ...), as the identify panel offers it. */
    fun request(intent: IdentifyIntent) {
        requests.tryEmit(intent)
    }

    fun dispatch(action: MapLayerAction) {
        _layers.update { layers ->
            when (action) {
                is AddMapLayer -> {
                    val at = layers.indexOfFirst { it.id == action.layer.id }
                    if (at < 0) layers + action.layer
                    else layers.toMutableList().also { it[at] = action.layer }
                }
                is RemoveMapLayer -> layers.filterNot { it.id == action.layerId }
                is SetLayerVisible -> layers.map { if (it.id == action.layerId) it.copy(visible = action.visible) else it }
            }
        }
        database?.let { save(it, action) }
        requests.tryEmit(action)
    }

    private fun save(database: MapDatabase, action: MapLayerAction) {
        val queries = database.mapLayerQueries
        when (action) {
            is AddMapLayer -> queries.insertOrReplace(
                action.layer.id,
                MapLayerCodec.encode(action.layer),
                queries.position(action.layer.id).executeAsOneOrNull() ?: queries.nextPosition().executeAsOne(),
            )
            is RemoveMapLayer -> queries.deleteById(action.layerId)
            is SetLayerVisible -> _layers.value.firstOrNull { it.id == action.layerId }?.let { layer ->
                queries.insertOrReplace(layer.id, MapLayerCodec.encode(layer), queries.position(layer.id).executeAsOne())
            }
        }
    }

    private fun restore(database: MapDatabase): List<MapLayer> =
        database.mapLayerQueries.selectAll().executeAsList().map { MapLayerCodec.decode(it) }
}
