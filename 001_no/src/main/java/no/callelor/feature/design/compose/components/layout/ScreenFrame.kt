package no.callelor.feature.design.compose.components.layout

import androidx.compose.runtime.Composable
import no.callelor.ui.compose.components.layout.scaffold.ScreenScaffold

/** A screen under a top bar with [title] and a back arrow that calls [onNavigateBack]. */
@Composable
fun ScreenFrame(
    title: String,
    onNavigateBack: () -> Unit,
    content: @Composable () -> Unit,
) {
    ScreenScaffold(title = title, onBack = onNavigateBack, content = content)
}
