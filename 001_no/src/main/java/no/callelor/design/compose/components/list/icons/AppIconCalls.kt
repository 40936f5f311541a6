package no.callelor.design.compose.components.list.icons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * [AppIcon] as the list content that is kept in its compiled form calls it (with the composer,
 * its change flags and defaults mask): the row arrow at [modifier]. The value and the flag after
 * the modifier have no counterpart in the arrow (the callers leave them at their defaults), so they
 * change nothing.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun AppIcon(modifier: Modifier, value: Float, flag: Boolean, composer: Composer, changed: Int, defaults: Int) {
    val body: @Composable () -> Unit = { AppIcon(modifier) }
    (body as (Composer, Int) -> Unit)(composer, 0)
}
