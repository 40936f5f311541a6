package no.callelor.feltlogger.features.job.detail

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/**
 * When disabled, the click handler is a no-op.
 */
private fun invokeIfEnabled(enabled: Boolean, block: () -> Unit) {
    if (enabled) block()
}

/**
 * Extended FAB showing a small plus sign next to the given icon; both icons are dimmed
 * according to [enabled].
 */
@Composable
fun AddButton(
    modifier: Modifier,
    icon: DrawableResource,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // This FAB takes no enabled flag, so it stays clickable and still shows press feedback;
    // disabling is done only by dropping the click in invokeIfEnabled.
    ExtendedFloatingActionButton(
        onClick = { invokeIfEnabled(enabled, onClick) },
        modifier = modifier,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both icons use the same "Add" description, so a screen reader reads "Add" twice for
            // one button.
            Icon(
                Icons.Filled.Add,
                contentDescription = "Add",
                modifier = Modifier.size(12.dp).alpha(contentAlpha(enabled)),
            )
            Icon(
                painterResource(icon),
                contentDescription = "Add",
                modifier = Modifier.size(26.dp).alpha(contentAlpha(enabled)),
            )
        }
    }
}

// A disabled button dims its icons to the usual Material disabled alpha.
private fun contentAlpha(enabled: Boolean): Float = if (enabled) 1f else 0.38f
