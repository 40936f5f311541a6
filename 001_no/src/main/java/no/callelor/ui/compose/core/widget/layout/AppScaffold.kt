package no.callelor.ui.compose.core.widget.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import no.callelor.ui.compose.components.layout.scaffold.ScreenScaffold

/**
 * A screen under its top bar ([title], [subtitle], the back arrow when [onNavigateBack] is given,
 * the [actions]) on [containerColor]. An [edgeToEdge] screen lets its content reach under the
 * navigation bar and pads for it itself; otherwise the content stops above that bar.
 */
@Composable
fun AppScaffold(
    title: String?,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    onNavigateBack: (() -> Unit)? = null,
    containerColor: Color = MaterialTheme.colorScheme.background,
    edgeToEdge: Boolean = false,
    actions: @Composable RowScope.() -> Unit = {},
    content: @Composable () -> Unit,
) = ScreenScaffold(
    title = title,
    modifier = modifier,
    subtitle = subtitle,
    onBack = onNavigateBack,
    containerColor = containerColor,
    actions = actions,
) {
    Box(if (edgeToEdge) Modifier.fillMaxSize() else Modifier.fillMaxSize().windowInsetsPadding(WindowInsets.navigationBars)) {
        content()
    }
}
