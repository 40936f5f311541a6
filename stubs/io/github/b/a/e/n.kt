// Stand-in for a shortened name of koalaplot-core 0.6.0 (io.github.koalaplot.core.pie):
// n.a(values, modifier, slice, connector, holeSize) = PieChart(...), n.a(scope, color) = DefaultSlice(color).
package io.github.b.a.e

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import io.github.koalaplot.core.pie.DefaultSlice
import io.github.koalaplot.core.pie.LabelConnectorScope
import io.github.koalaplot.core.pie.PieChart
import io.github.koalaplot.core.pie.PieSliceScope
import io.github.koalaplot.core.util.ExperimentalKoalaPlotApi

@OptIn(ExperimentalKoalaPlotApi::class)
object n {
    /** A pie (a donut when [holeSize] > 0) of [values], each slice drawn by [slice]; no labels. */
    @Composable
    fun a(
        values: List<Float>,
        modifier: Modifier = Modifier,
        slice: @Composable PieSliceScope.(Int) -> Unit,
        connector: @Composable LabelConnectorScope.(Int) -> Unit,
        holeSize: Float,
    ) = PieChart(values = values, modifier = modifier, slice = slice, labelConnector = connector, holeSize = holeSize)

    /** The default slice of [scope], filled with [color]. */
    @Composable
    fun a(scope: PieSliceScope, color: Color) = with(scope) { DefaultSlice(color) }
}
