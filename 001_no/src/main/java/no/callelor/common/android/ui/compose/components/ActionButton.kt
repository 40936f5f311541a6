package no.callelor.common.android.ui.compose.components

import androidx.compose.runtime.Composable
import no.callelor.ui.compose.components.layout.scaffold.ScreenScaffold

/**
 * A page under a top bar titled [text], whose back arrow calls [onClick]; [content] fills the
 * rest. It is the app's screen scaffold, under the names the design pages use.
 */
@Composable
fun ActionButton(
    text: String,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    ScreenScaffold(title = text, onBack = onClick, content = content)
}
