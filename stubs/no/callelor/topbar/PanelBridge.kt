// Stand-in part of the library-name shim (Compose): the source-signature overload of the compose-lowered Panel
// (Panel.kt), which clean callers (GoToItemView.kt) call as Panel(modifier = ...). An argument left out is passed
// as defaulted through Panel's defaults mask, so Panel's own defaults (the hairline height, full width) apply.
package no.callelor.topbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun Panel(modifier: Modifier? = null, padding: Dp? = null, fillWidth: Boolean? = null) {
    var defaults = 0
    if (modifier == null) defaults = defaults or 1
    if (padding == null) defaults = defaults or 2
    if (fillWidth == null) defaults = defaults or 4
    Panel(modifier ?: Modifier, padding?.value ?: 0f, fillWidth ?: true, currentComposer, 0, defaults)
}
