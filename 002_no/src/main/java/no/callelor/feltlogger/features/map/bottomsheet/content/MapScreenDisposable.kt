/*
 * Effect disposal result that calls refresh on its MapViewModel when the map screen's effect is
 * disposed.
 */
package no.callelor.feltlogger.features.map.bottomsheet.content

import androidx.compose.runtime.DisposableEffectResult

import no.callelor.feltlogger.features.map.flow.MapViewModel

class MapScreenDisposable(
    private val mapState: MapViewModel
) : DisposableEffectResult {
    override fun dispose() {
        mapState.refresh()
    }
}
