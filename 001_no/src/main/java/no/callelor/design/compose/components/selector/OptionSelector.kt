package no.callelor.design.compose.components.selector

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import no.callelor.design.compose.ui.selector.SegmentedSelector
import no.callelor.design.ui.components.buttons.SegmentedButton

/** [SegmentedSelector] as the screens that are kept in their compiled form call it. */
object OptionSelector {
    /**
     * One row of segmented buttons for [options]; pressing one hands [onSelected] its index. In
     * [defaults], 1 leaves [modifier] at its default and 4 [enabled] (true).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun optionSelector(
        modifier: Modifier?,
        options: List<SegmentedButton>,
        enabled: Boolean,
        onSelected: (Int) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val shownModifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier
        val shownEnabled = if (defaults and 4 != 0) true else enabled
        val body: @Composable () -> Unit = { SegmentedSelector(shownModifier, options, shownEnabled, onSelected) }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
