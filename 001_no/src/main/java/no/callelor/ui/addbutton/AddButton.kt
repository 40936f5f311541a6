/*
 * Draws a floating action button pinned to the bottom-end corner of its parent box, showing an
 * icon and an upper-cased label that animates in and out with the enabled flag.
 */
package no.callelor.ui.addbutton

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * Extended floating action button anchored at the bottom end of the enclosing box.
 * The upper-cased label is shown next to the icon only while [enabled] is true.
 */
@Composable
fun BoxScope.AddButton(
    modifier: Modifier = Modifier,
    label: String,
    icon: ImageVector = Icons.Filled.Add,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Being a BoxScope extension is what lets align(BottomEnd) be added to the caller's modifier,
    // and the 16 dp padding keeps the button off the box edges.
    ExtendedFloatingActionButton(
        onClick = onClick,
        modifier = modifier.align(Alignment.BottomEnd).padding(16.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The content description stays "Add" even when a different icon or label is passed.
            Icon(imageVector = icon, contentDescription = "Add")
            // Enabled only hides the label, so the button shrinks to icon width but still passes
            // taps to onClick.
            AnimatedVisibility(visible = enabled) {
                Text(
                    text = label.uppercase(),
                    modifier = Modifier.padding(start = 8.dp),
                )
            }
        }
    }
}
