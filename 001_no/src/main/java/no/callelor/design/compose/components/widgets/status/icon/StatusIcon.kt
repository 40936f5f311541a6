/*
 * Loads the drawable resource through painterResource and draws it in a square whose side the
 * caller gives.
 */
package no.callelor.design.compose.components.widgets.status.icon

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/** The icon that marks an entry's state, drawn square at [size]. */
@Composable
fun StatusIcon(
    modifier: Modifier = Modifier,
    size: Dp,
    icon: DrawableResource,
) {
    // A null content description leaves the icon unannounced by screen readers, and the size is
    // appended after the caller's own modifier.
    Image(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = modifier.size(size),
    )
}
