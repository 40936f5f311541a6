package no.callelor.core.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The toolbar's button, drawn as the toolbar's add button
 * (no.callelor.design.compose.components.toolbar.ToolbarButton) is, but with an enabled state in
 * place of the badge: while [enabled] is false it is greyed out and a click does not call [onClick].
 */
@Composable
fun ToolbarButton(
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    IconButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        Icon(Icons.Default.Add, contentDescription = null)
    }
}
