package no.callelor.feature.map.mapfeatures.identify

import no.callelor.common.model.map.ArcGISEvents.IdentifyResult.IdentityItemEvent
import no.callelor.feature.map.model.MapPoint

/** What an identify session reports to the screen. */
sealed interface IdentifyEvent

/**
 * The features an identify session found: sessionId names the session, identities are the found
 * features topmost first, point is where it looked (WGS 84). fromClick tells a click on the map
 * from a look-up at the device's position; isSingle asks to open the one found feature at once,
 * isSkipped to do so without the map's own popup.
 */
data class IdentifyRequest(
    val sessionId: String,
    val identities: List<IdentityItemEvent>,
    val point: MapPoint,
    val fromClick: Boolean = true,
    val isSingle: Boolean = false,
    val isSkipped: Boolean = false,
) : IdentifyEvent
