// Stand-in for a shortened name of koalaplot-core 0.6.0 (io.github.koalaplot.core.legend):
// b.a(itemCount, iconTarget, textTarget, modifier) = FlowLegend(itemCount, symbol, label, modifier).
package io.github.b.a.c

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.github.koalaplot.core.legend.FlowLegend
import io.github.koalaplot.core.legend.LegendScope

object b {
    /** A legend of [itemCount] entries laid out in rows: each the symbol, then the label, of its index. */
    @Composable
    fun a(
        itemCount: Int,
        iconTarget: @Composable LegendScope.(Int) -> Unit,
        textTarget: @Composable LegendScope.(Int) -> Unit,
        modifier: Modifier = Modifier,
    ) = FlowLegend(itemCount = itemCount, symbol = iconTarget, label = textTarget, modifier = modifier)
}
