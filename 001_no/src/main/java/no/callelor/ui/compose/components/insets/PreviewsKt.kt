/*
 * Each composable renders an empty Spacer whose height matches a system bar inset. One uses the
 * status bar at the top and the other the navigation bar at the bottom.
 */
package no.callelor.ui.compose.components.insets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun showPreview() {
    // The height follows the current status bar inset, so it is zero where there is none.
    Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
}

@Composable
fun showPreviewDark() {
    // Only the bottom navigation bar inset is reserved here.
    Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
}
