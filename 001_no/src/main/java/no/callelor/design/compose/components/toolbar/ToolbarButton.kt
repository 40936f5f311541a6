package no.callelor.design.compose.components.toolbar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The toolbar's settings button; a dot on it marks that something there wants the user's attention.
 */
@Composable
fun ToolbarButton(
    modifier: Modifier = Modifier,
    showBadge: Boolean,
    onClick: () -> Unit,
) {
    IconButton(onClick = onClick, modifier = modifier) {
        BadgedBox(badge = { if (showBadge) Badge() }) {
            Icon(Icons.Default.Settings, contentDescription = null)
        }
    }
}
