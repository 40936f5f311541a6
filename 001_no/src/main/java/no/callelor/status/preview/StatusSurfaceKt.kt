/*
 * Draws a full-width header area with a small outline-colored handle bar centered in it.
 * StatusBanner places it above its content unless hideSurface is set.
 */
package no.callelor.status.preview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
public fun statusSurface() {
    // The box's height comes from the status bar's top inset reported by WindowInsets, so the
    // header height follows the device's status bar.
    Box(
        modifier = Modifier.fillMaxWidth()
            .height(WindowInsets.statusBars.asPaddingValues().calculateTopPadding())
            .sizeIn(minHeight = 48.dp),
    ) {
        // Small rounded handle centered in the header area
        Surface(
            modifier = Modifier.align(Alignment.Center),
            color = MaterialTheme.colorScheme.outline,
            shape = RoundedCornerShape(32.dp),
        ) {
            // This inner box gives the Surface its 32dp by 4dp size. The 32dp corner radius is
            // more than half the 4dp height, so the shape clamps it and both ends come out fully
            // rounded.
            Box(Modifier.size(width = 32.dp, height = 4.dp))
        }
    }
}
