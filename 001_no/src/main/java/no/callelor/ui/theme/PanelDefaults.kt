package no.callelor.ui.theme

import androidx.compose.material3.ab
import androidx.compose.material3.ac
import androidx.compose.runtime.Composable
import androidx.compose.ui.x.g
import obfshim.clean.*

/** Panel defaults built from [LayoutDimens.paddingLarge]; other values use the library defaults. */
val defaultPanelColors: ac
    @Composable
    get() {
        // Only the panel padding is passed in; every other panel value falls back to the library
        // defaults.
        return ab.a(LayoutDimens.paddingLarge)
    }

/** Panel padding; none when compact. */
@Composable
fun panelPadding(isCompact: Boolean): Float {
    // Compact layouts get zero padding, others 16 units.
    val padding = if (isCompact) g.c(0.0F) else g.c(16.0F)
    return padding
}
