package no.callelor.design.system.compose.widgets.panel

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A panel on the surface that unfolds its [content] downwards while [expanded] is true and folds
 * it away again when it turns false.
 */
@Composable
fun CollapsiblePanel(
    modifier: Modifier,
    expanded: Boolean,
    content: @Composable ColumnScope.() -> Unit,
) {
    AnimatedVisibility(visible = expanded, enter = expandVertically(), exit = shrinkVertically()) {
        Surface(modifier = modifier, color = MaterialTheme.colorScheme.surface) {
            Column(content = content)
        }
    }
}
