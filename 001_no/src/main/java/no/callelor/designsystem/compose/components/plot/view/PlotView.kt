package no.callelor.designsystem.compose.components.plot.view

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import no.callelor.common.proto.ChartData

/**
 * The plot in [state] as a line through its points in time order: time along, value up, each axis
 * over its given range, or over the points' own span where the chart gives none. A null state or
 * one without points shows that no plot is selected.
 */
@Composable
fun PlotView(modifier: Modifier, state: ChartData?) {
    val points = state?.points.orEmpty().sortedBy { it.time }
    if (state == null || points.isEmpty()) {
        Box(modifier, contentAlignment = Alignment.Center) {
            Text("No plot selected", style = MaterialTheme.typography.bodyMedium)
        }
        return
    }
    val timeStart = state.timeRange?.start ?: points.minOf { it.time }
    val timeEnd = state.timeRange?.end ?: points.maxOf { it.time }
    val valueStart = state.valueRange?.start ?: points.minOf { it.value }
    val valueEnd = state.valueRange?.end ?: points.maxOf { it.value }
    val color = MaterialTheme.colorScheme.primary
    Canvas(modifier) {
        // A span of zero (one point, or equal values) puts the points in the middle of that axis.
        fun scale(v: Double, start: Double, end: Double): Float =
            if (end == start) 0.5f else ((v - start) / (end - start)).toFloat()
        val offsets = points.map {
            Offset(
                scale(it.time, timeStart, timeEnd) * size.width,
                (1f - scale(it.value, valueStart, valueEnd)) * size.height,
            )
        }
        if (offsets.size == 1) {
            drawCircle(color, radius = 3.dp.toPx(), center = offsets.first())
        } else {
            val path = Path().apply {
                moveTo(offsets.first().x, offsets.first().y)
                offsets.drop(1).forEach { lineTo(it.x, it.y) }
            }
            drawPath(path, color, style = Stroke(width = 2.dp.toPx()))
        }
    }
}
