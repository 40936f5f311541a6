package no.callelor.ui.compose.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The expand button as the screens that are kept in their compiled form call it. */
object ExpandButtonKt {
    /**
     * An arrow button that points up while [expanded] (a click collapses) and down otherwise; a
     * click calls [onToggle]. [enabled] false greys it out. In [defaults], 1 leaves the modifier
     * at its default and 2 [enabled] (true).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ExpandButton(
        modifier: Modifier?,
        enabled: Boolean,
        expanded: Boolean,
        onToggle: Function0<*>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val shownModifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier
        val isEnabled = if (defaults and 2 != 0) true else enabled
        val body: @Composable () -> Unit = {
            IconButton(onClick = { onToggle() }, modifier = shownModifier, enabled = isEnabled) {
                Icon(if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown, contentDescription = null)
            }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
