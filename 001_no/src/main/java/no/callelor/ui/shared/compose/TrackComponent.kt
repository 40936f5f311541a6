package no.callelor.ui.shared.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import no.callelor.common.Logger

/**
 * Records that the component [name] is shown: once when it enters the composition (again only
 * when the name changes), as a line in the program's log.
 */
@Composable
fun TrackComponent(name: String) {
    LaunchedEffect(name) {
        Logger.debug("Component", "shown: $name")
    }
}

/** Tags the component's node with [name], so the UI tree names it the same way [TrackComponent] logs it. */
fun Modifier.trackComponent(name: String): Modifier = testTag(name)
