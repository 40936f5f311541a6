package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.flow.SharedFlow
import no.callelor.common.model.map.ArcGISEvents
import no.callelor.common.model.map.MapEvent

/**
 * What the map view is wired to: the events it is told to show ([events]) and where it reports
 * the user's input on the map ([onMapEvent]).
 */
class MapHandle(
    val events: SharedFlow<ArcGISEvents>,
    val onMapEvent: (MapEvent) -> Unit,
)
