package no.callelor.ui.compose.common.components.topbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import no.callelor.ui.compose.components.layout.scaffold.ScreenScaffold

/**
 * A screen under its top bar: [text] with [subtitle] under it, the back arrow when [onClick] is
 * given, the [header] actions at the bar's end, and [footer] as the screen's content on [color].
 * A bar that [canCollapse] is set off from the content by a divider.
 */
@Composable
fun ActionButton(
    text: String?,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    onClick: (() -> Unit)? = null,
    color: Color = MaterialTheme.colorScheme.background,
    canCollapse: Boolean = false,
    header: @Composable RowScope.() -> Unit = {},
    footer: @Composable () -> Unit,
) = ScreenScaffold(
    title = text,
    modifier = modifier,
    subtitle = subtitle,
    onBack = onClick,
    containerColor = color,
    showDivider = canCollapse,
    actions = header,
    content = footer,
)
