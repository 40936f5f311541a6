package no.callelor.core.ui.compose.layout.scaffold

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import no.callelor.core.ui.compose.ToolbarButton
import no.callelor.topbar.TopBarWithActions
import no.callelor.topbar.topBarContentColor

/**
 * A screen under the app's top bar (TopBarWithActions): [title] and [subtitle] (an absent one is
 * left out), the back arrow when [onBack] is given, the screen's [actions] and, after them, the
 * toolbar's add button calling [onAdd] when that is given. The bar keeps clear of [topBarInsets];
 * [content] sits below the bar, inside [contentInsets].
 */
@Composable
fun AppScaffold(
    title: String?,
    subtitle: String? = null,
    onAdd: (() -> Unit)? = null,
    onBack: (() -> Unit)? = null,
    topBarInsets: WindowInsets = appScaffoldWindowInsets(),
    contentInsets: WindowInsets = appScaffoldWindowInsets(),
    modifier: Modifier = Modifier,
    actions: @Composable RowScope.() -> Unit = {},
    content: @Composable BoxScope.() -> Unit,
) = TopBarWithActions(
    modifier = modifier,
    title = title.orEmpty(),
    subtitle = subtitle.orEmpty(),
    onNavigationClick = onBack,
    // TopBarWithActions takes the content's insets as titleStyle and the bar's as subtitleStyle.
    titleStyle = contentInsets,
    subtitleStyle = topBarInsets,
    actions = {
        actions()
        if (onAdd != null) {
            ToolbarButton(enabled = true, onClick = onAdd)
        }
    },
    content = content,
)

/**
 * The window insets the app's scaffold keeps its bar and content clear of by default: those of the
 * app's top bar (topBarContentColor).
 */
@Composable
fun appScaffoldWindowInsets(): WindowInsets = topBarContentColor()
