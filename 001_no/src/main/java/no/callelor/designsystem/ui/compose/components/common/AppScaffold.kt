package no.callelor.designsystem.ui.compose.components.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import no.callelor.ui.compose.components.layout.scaffold.ScreenScaffold

/**
 * A titled screen, in the lowered form the catalogue screens call it: the screens' top bar
 * (ScreenScaffold) with [title], [subtitle] and, when [onBack] is given, the back arrow, over a box
 * that fills the rest and holds [content]. In [defaults], bit 0 leaves the modifier, bit 2 the
 * subtitle and bit 9 the container colour at their defaults (the background colour); bits 4 to 8
 * and 10 to 12 cover parameters this screen frame has no counterpart for.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun AppScaffold(
    modifier: Modifier?,
    title: String?,
    subtitle: String?,
    onBack: (() -> Unit)?,
    actions: Any?,
    showDivider: Boolean,
    edgeToEdge: Boolean,
    topBar: Any?,
    bottomBar: Any?,
    containerColor: Long,
    contentColor: Long,
    scrollable: Boolean,
    snackbarHost: Any?,
    content: (BoxScope, Composer, Int) -> Unit,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    val shownModifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier
    val shownSubtitle = if (defaults and 4 != 0) null else subtitle
    val body: @Composable () -> Unit = {
        ScreenScaffold(
            title = title,
            modifier = shownModifier,
            subtitle = shownSubtitle,
            onBack = onBack,
            containerColor = if (defaults and 512 != 0) MaterialTheme.colorScheme.background else Color(containerColor.toULong()),
        ) {
            Box(Modifier.fillMaxSize()) { content(this, currentComposer, 6) }
        }
    }
    (body as (Composer, Int) -> Unit)(composer, 0)
}
