package no.callelor.feltlogger.app

import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * What the navigation host reads about the window to lay out its panels over the map: whether the
 * map is expanded (shown fullscreen), whether the screen is large (panel beside the map), whether
 * the panel floats over the map (small screens) and the panel's layout.
 */
interface ScreenState {
    val isMapExpanded: StateFlow<Boolean>
    val isLargeScreen: StateFlow<Boolean>
    val isFloatingPanel: Flow<Boolean>
    val panelLayout: StateFlow<PanelLayout>
}

/** The left panel's size: [height] is the height it takes while the map is not expanded. */
data class PanelLayout(val height: Dp)
