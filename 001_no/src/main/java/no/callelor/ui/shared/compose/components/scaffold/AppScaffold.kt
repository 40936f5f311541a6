package no.callelor.ui.shared.compose.components.scaffold

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import no.callelor.ui.compose.components.layout.scaffold.ScreenScaffold

/**
 * A screen without a title: the screens' top bar (ScreenScaffold) with the back arrow, calling
 * [onBack], only when [showBack] is set, and the screen's [actions] at its end.
 */
@Composable
fun AppScaffold(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    showBack: Boolean = true,
    actions: @Composable RowScope.() -> Unit = {},
    content: @Composable () -> Unit,
) = ScreenScaffold(
    title = null,
    modifier = modifier,
    onBack = onBack.takeIf { showBack },
    actions = actions,
    content = content,
)
