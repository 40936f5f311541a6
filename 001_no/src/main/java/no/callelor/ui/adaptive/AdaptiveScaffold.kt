package no.callelor.ui.adaptive

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import no.callelor.ui.theme.LayoutDimens

/**
 * Passes the size class to content together with the constraints scope, so callers can pick a
 * layout and still read the exact space.
 */
@Composable
fun Scaffold(
    modifier: Modifier = Modifier,
    content: @Composable BoxWithConstraintsScope.(WindowSizeClass) -> Unit
) {
    BoxWithConstraints(modifier) {
        // Keyed on the maximum width and height, so the class is only derived again when the space changes
        val sizeClass = remember(maxWidth, maxHeight) {
            // Reads maxWidth through this scope, so the derived class follows the constraints of
            // this box, not of the window.
            derivedStateOf { sizeClassOf(this) }
        }
        content(sizeClass.value)
    }
}

/**
 * Checks run top-down, so a width above wideWidth is always LargeLandScape; only narrower widths
 * reach the second test, where a width above expandedMinWidth is LargePortrait.
 */
private fun sizeClassOf(scope: BoxWithConstraintsScope) = when {
    scope.maxWidth > Dp(LayoutDimens.wideWidth) -> WindowSizeClass.LargeLandScape
    scope.maxWidth > Dp(LayoutDimens.expandedMinWidth) -> WindowSizeClass.LargePortrait
    else -> WindowSizeClass.Phone
}
