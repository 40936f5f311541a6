package no.callelor.feature.map.layers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import no.callelor.common.model.map.ClearIdentifyCommand
import no.callelor.common.model.map.MapCommand
import no.callelor.common.model.map.MapCommandHolder

/**
 * Holds the map's current context ([MapCommand]); a new command replaces the one before, and
 * clearing an identify goes back to the empty context.
 */
class MapLayerCache {
    private val _commands = MutableStateFlow<MapCommand>(MapCommandHolder.empty)
    val commands: StateFlow<MapCommand> = _commands.asStateFlow()

    fun dispatch(command: MapCommand) {
        _commands.value = if (command == ClearIdentifyCommand) MapCommandHolder.empty else command
    }

    /** The same as [dispatch], under the name the map's job flow sends commands by. */
    fun send(command: MapCommand) = dispatch(command)
}
