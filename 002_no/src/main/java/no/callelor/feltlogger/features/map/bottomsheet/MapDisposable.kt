/*
 * Implements dispose so that disposing this object calls refresh on the held map view model.
 */
package no.callelor.feltlogger.features.map.bottomsheet

import androidx.compose.d.X
import no.callelor.feltlogger.features.map.flow.MapViewModel

public class MapDisposable(
    private val mapController: MapViewModel
) : X {
    override fun dispose() {
        mapController.refresh()
    }
}
