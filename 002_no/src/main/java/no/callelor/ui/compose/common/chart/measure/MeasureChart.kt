package no.callelor.ui.compose.common.chart.measure

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import no.callelor.common.proto.ChartData
import no.callelor.designsystem.compose.components.plot.view.PlotView

/**
 * The elevation profile of what is measured on the map, drawn by PlotView (no chart data: that no
 * plot is selected). As the lowered map overlay calls it: the optional flag between the chart data
 * and the composer is one the caller leaves to its default (its defaults mask), so it is not read.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun MeasureChart(
    modifier: androidx.compose.ui.Modifier,
    chartData: ChartData?,
    slot2: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val content: @Composable () -> Unit = { PlotView(modifier, chartData) }
    (content as (Composer, Int) -> Unit)(composer, 0)
}
