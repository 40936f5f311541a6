/*
 * Draws a line and area chart from a LineChartUi with koalaplot. renderChart wraps it in a
 * ChartLayout with an optional legend. renderChartBody builds both axes from the chart's ranges,
 * and renderSeriesRow adds one AreaPlot per series, styled by its mode. On interactive series,
 * dragging or hovering stores a horizontal pointer position. In the draw pass, drawCurvePath turns
 * that position into a point on the curve by binary search and linear interpolation, draws a
 * marker there and stores the point in state. renderSeriesRow reads that state to show the point's
 * caption in a card. The extension properties at the end give the model the names used here and
 * map each mode to a theme colour.
 */
@file:OptIn(io.github.koalaplot.core.util.ExperimentalKoalaPlotApi::class)

package no.callelor.chart.ui

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp

import io.github.koalaplot.core.ChartLayout
import io.github.koalaplot.core.legend.FlowLegend
import io.github.koalaplot.core.legend.LegendLocation
import io.github.koalaplot.core.line.AreaBaseline
import io.github.koalaplot.core.line.AreaPlot
import io.github.koalaplot.core.style.AreaStyle
import io.github.koalaplot.core.style.LineStyle
import io.github.koalaplot.core.xygraph.DefaultPoint
import io.github.koalaplot.core.xygraph.FloatLinearAxisModel
import io.github.koalaplot.core.xygraph.Point
import io.github.koalaplot.core.xygraph.XYGraph
import io.github.koalaplot.core.xygraph.XYGraphScope
import io.github.koalaplot.core.xygraph.rememberAxisStyle

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.ColorScheme
import no.callelor.chart.model.Axis
import no.callelor.chart.model.AxisLabel
import no.callelor.chart.model.Points
import no.callelor.chart.model.Range
import no.callelor.chart.model.Point as ChartPoint
import unnamed.chartAccentColor
import unnamed.chartHighlightColor
import unnamed.chartNeutralColor

import no.callelor.chart.model.LineChartUi
import no.callelor.chart.model.LabelMode
import no.callelor.map.legend.Label
import no.callelor.map.legend.Panel
import no.callelor.chart.ui.PointInfoContent as TooltipContent
import obfshim.clean.*

@Composable
fun renderChart(
    modifier: Modifier, chart: LineChartUi?,
    showBarChart: Boolean = false
) {
    // Nothing is drawn while chart is null. The scope below is remembered across recompositions
    // and handed down to every point's tooltip content.
    if (chart != null) {
        val coroutineScope = rememberCoroutineScope()

        // The legend slot calls renderOptionalChart, which draws nothing unless showBarChart is
        // true, so by default the chart fills the layout with no legend below it.
        ChartLayout(
            modifier = modifier,
            legend = { renderOptionalChart(showBarChart, chart) },
            legendLocation = LegendLocation.BOTTOM,
            content = { renderChartBody(chart, coroutineScope) }
        )
    }
}

@Composable
private fun renderChartBody(chart: LineChartUi, coroutineScope: CoroutineScope) {
    // Both axis models are kept across recompositions and rebuilt only when chart.series changes.
    // Each spans its axis range from min to max.
    val xAxisModel = remember(chart.series) {
        FloatLinearAxisModel(chart.xAxis.range.min..chart.xAxis.range.max)
    }
    val yAxisModel = remember(chart.series) {
        FloatLinearAxisModel(chart.yAxis.range.min..chart.yAxis.range.max)
    }
    // The marker colour is the same neutral colour used for the elevation series, so the highlight
    // circle and line match that plot.
    val markerColor = MaterialTheme.colorScheme.elevationColor
    val yAxisStyle = rememberAxisStyle(color = Color.g(), lineWidth = 0.dp)
    val xAxisStyle = rememberAxisStyle(minorTickSize = 0.dp)
    // Each axis label lambda receives a tick value and passes it to DonutChartLabel with that
    // axis's label kind. Of the grid lines, only the horizontal major ones keep their default
    // style; the other three are switched off.
    XYGraph(
        xAxisModel = xAxisModel,
        yAxisModel = yAxisModel,
        xAxisStyle = xAxisStyle,
        xAxisLabels =
            { totalDiff ->
                DonutChartLabel(
                    chart.xAxis.labelFormat,
                    totalDiff
                )
            },
        xAxisTitle = {},
        yAxisStyle = yAxisStyle,
        yAxisLabels =
            { totalDiff ->
                DonutChartLabel(
                    chart.yAxis.labelFormat,
                    totalDiff
                )
            },
        horizontalMinorGridLineStyle = null,
        verticalMajorGridLineStyle = null,
        verticalMinorGridLineStyle = null,
        content = { renderSeriesRow(chart, markerColor, coroutineScope) },
    )
}

@Composable
private fun XYGraphScope<Float, Float>.renderSeriesRow(
    chart: LineChartUi, color: Color, coroutineScope: CoroutineScope
) {
    // Horizontal pointer position used to pick the highlighted point
    val elevationOffset = remember { mutableFloatStateOf(0f) }
    // These states, like elevationOffset, are shared by every series in the chart. isDragging
    // holds during a horizontal drag, isHovered while the pointer is over an interactive plot, and
    // activePointInfo holds the point last found by drawCurvePath.
    val isDragging = remember { mutableStateOf(false) }
    val interactionSource = remember { MutableInteractionSource() }
    val isHovered = interactionSource.collectIsHoveredAsState()
    val activePointInfo = remember { mutableStateOf(PointInfo()) }

    // activePointInfo is written during drawing, so the card follows on the next recomposition.
    // Its point index counts positions in the x-sorted list that drawCurvePath builds, so it names
    // the same caption here when a series' points are already in ascending x. getOrNull turns any
    // out-of-range index into no card.
    val text = chart.series.getOrNull(activePointInfo.value.pointIndex)
        ?.points?.getOrNull(activePointInfo.value.pointItemIndex)?.caption
    if (!text.isNullOrEmpty()) {
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The card floats centred at the top of the plot, 16 dp down, over the series.
            Card(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 16.dp)
            ) {
                renderLabelText(text)
            }
        }
    }

    // Each series becomes one AreaPlot. Only interactive series get the drawing and pointer
    // modifiers; the others get a plain Modifier.
    chart.series.forEachIndexed { index, item ->
        val customPoints = item.points.map { e -> DefaultPoint(e.x, e.y) }
        val gestureModifier = Modifier.then(
            if (item.mode.isInteractive) {
                Modifier
                    .drawWithContent {
                        // Runs in the draw phase, once the plot has a size, so the search can
                        // scale data points into this plot's pixel space.
                        drawCurvePath(
                            isDragging,
                            this@renderSeriesRow,
                            index,
                            elevationOffset,
                            customPoints,
                            color,
                            isHovered,
                            activePointInfo
                        )
                    }
                    .pointerInput(Unit) {
                        // A drag moves the marker even without hover. The Unit key keeps this
                        // gesture loop running across recompositions, which works because the
                        // states it writes are remembered.
                        detectHorizontalDragGestures(
                            onDragStart = { offset ->
                                isDragging.value = true
                                elevationOffset.floatValue = offset.x
                            },
                            onDragEnd = { isDragging.value = false },
                            onDragCancel = { isDragging.value = false },
                        ) { change, _ ->
                            elevationOffset.floatValue = change.position.x
                        }
                    }
                    .pointerInput(Unit) {
                        // Follow the pointer while hovering
                        awaitPointerEventScope {
                            // The loop never ends on its own; it runs until the pointer input
                            // coroutine is cancelled. It takes the x of the first change in every
                            // event, hover moves included.
                            while (true) {
                                val event = awaitPointerEvent()
                                event.changes.firstOrNull()?.let {
                                    elevationOffset.floatValue = it.position.x
                                }
                            }
                        }
                    }
                    .hoverable(interactionSource)
            } else {
                Modifier
            }
        )

        // Every area is filled down to y = 0. The when expressions name all three modes with no
        // else branch, so a new mode must be handled here before this compiles.
        AreaPlot(
            data = customPoints,
            areaBaseline = AreaBaseline.ConstantLine(0f),
            lineStyle = LineStyle(
                brush = when (item.mode) {
                    LabelMode.Produced ->
                        SolidColor(MaterialTheme.colorScheme.producedColor)

                    LabelMode.Forwarded ->
                        SolidColor(MaterialTheme.colorScheme.forwardedColor)

                    LabelMode.Elevation ->
                        SolidColor(MaterialTheme.colorScheme.elevationColor)
                },
                strokeWidth = when (item.mode) {
                    // The produced line is drawn thicker: 5 dp, against 3 dp for the other modes.
                    LabelMode.Produced -> 5.dp
                    else -> 3.dp
                }
            ),
            areaStyle = AreaStyle(
                brush = SolidColor(MaterialTheme.colorScheme.pointColor),
                alpha = when (item.mode) {
                    // A zero alpha leaves the produced and forwarded series as bare lines; only
                    // the elevation profile is filled, at half opacity.
                    LabelMode.Produced -> 0f
                    LabelMode.Forwarded -> 0f
                    LabelMode.Elevation -> 0.5f
                }
            ),
            modifier =
                gestureModifier,
            symbol = { point ->
                TooltipContent(chart, point, item, coroutineScope)
            }
        )
    }
}

@Composable
private fun renderOptionalChart(showBarChart: Boolean, chart: LineChartUi) {
    // When shown, the legend has one entry per series, and a series with a null label gets an
    // empty label.
    if (showBarChart)
        FlowLegend(
            itemCount = chart.series.size,
            symbol = { index: Int ->
                Panel(
                    modifier =
                        Modifier.size(12.dp),
                    background =
                        when (chart.series[index].mode) {
                            // Produced series appear as an outlined 12 dp square, with a clear
                            // fill and a border in the produced colour. The other modes appear as
                            // filled squares with a transparent border.
                            LabelMode.Produced -> Color.Transparent

                            LabelMode.Forwarded ->
                                MaterialTheme.colorScheme.forwardedColor

                            LabelMode.Elevation ->
                                MaterialTheme.colorScheme.elevationColor

                        },
                    border =
                        when (chart.series[index].mode) {
                            LabelMode.Produced ->
                                MaterialTheme.colorScheme.producedColor

                            LabelMode.Forwarded -> Color.Transparent

                            LabelMode.Elevation -> Color.Transparent
                        }
                )
            },
            label = { index: Int ->
                Label(
                    text = chart.series[index].label ?: "",
                )
            },
            modifier =
                Modifier.padding(
                    top = 16.dp
                )
        )
}

@Composable
private fun renderLabelText(text: String) {
    // The caption text is padded by 8 dp inside its card.
    Text(
        text = text,
        modifier = Modifier.padding(
            8.dp
        ),
    )
}

private fun ContentDrawScope.drawCurvePath(
    isDragging: State<Boolean>,
    totalDiff: XYGraphScope<Float, Float>,
    seriesIndex: Int,
    elevationOffset: MutableFloatState,
    customPoints: List<Point<Float, Float>>,
    color: Color,
    isHovered: State<Boolean>,
    activePointInfo: MutableState<PointInfo>,
) {
    // Content is drawn first so the marker lands on top of the plot line and area.
    drawContent()
    // With no drag and no hover, the shared point is reset and no marker is drawn.
    if (!isDragging.value && !isHovered.value) {
        activePointInfo.value = PointInfo()
        return
    }
    val xAxisOld = elevationOffset.floatValue
    val sizeRight = size
    val newPointInfo = if (customPoints.isEmpty()) {
        PointInfo()
    } else {
        // Points are scaled into pixel offsets within this plot's size and ordered by pixel x. The
        // binary search below relies on that order.
        val sortedCustomPointsOffsets = customPoints
            .sortedBy { totalDiff.scale(it, sizeRight).x }
            .map { totalDiff.scale(it, sizeRight) }
        val firstX = sortedCustomPointsOffsets.first().x
        val lastX = sortedCustomPointsOffsets.last().x
        // Clamping keeps the marker on the curve: a pointer left of the first point or right of
        // the last snaps to that end, where the search then makes an exact hit.
        val xLine = xAxisOld.coerceIn(firstX, lastX)

        // With one point, or all points at the same x, there is nothing to interpolate, so the
        // marker sits on the first point with index 0.
        if (sortedCustomPointsOffsets.size == 1 || firstX == lastX) {
            PointInfo(sortedCustomPointsOffsets.first(), seriesIndex, 0)
        } else run search@{
            // Binary search for the last point left of the pointer, or an exact hit
            var low = 0
            var high = sortedCustomPointsOffsets.lastIndex
            var prev = 0
            // prev ends as the largest index whose x is below xLine. Example: pixel xs 10, 50, 90
            // and xLine 70 give mid 1 (50 < 70, so prev 1, low 2), then mid 2 (90 > 70, so high
            // 1), and the loop stops with prev 1.
            while (low <= high) {
                val mid = (low + high) / 2
                val midX = sortedCustomPointsOffsets[mid].x
                if (midX < xLine) {
                    prev = mid
                    low = mid + 1
                } else if (midX > xLine) {
                    high = mid - 1
                } else {
                    // An exact hit is reported with seriesIndex, like the interpolated result
                    // below.
                    return@search PointInfo(sortedCustomPointsOffsets[mid], seriesIndex, mid)
                }
            }
            val currentPoint = sortedCustomPointsOffsets[prev]
            val nextPoint =
                if (prev + 1 in sortedCustomPointsOffsets.indices)
                    sortedCustomPointsOffsets[prev + 1]
                else
                    currentPoint

            // Linear interpolation between the two neighbouring points
            val xDiff = nextPoint.x - currentPoint.x
            // Continuing the 10, 50, 90 example at xLine 70: xDiff is 40, so y lies (70 − 50) /
            // 40, half way, between the pixel ys of points 1 and 2. Equal x values give xDiff 0
            // and keep the left point's y.
            val y =
                if (xDiff == 0f) currentPoint.y
                else currentPoint.y + (xLine - currentPoint.x) * (nextPoint.y - currentPoint.y) / xDiff
            // The marker x is the pointer's clamped x rather than a data point's, and the reported
            // index is prev, the left neighbour.
            PointInfo(
                Offset(
                    xLine,
                    y
                ),
                seriesIndex,
                prev,
            )
        }
    }
    // Every interactive series writes this shared state in its own draw pass, so with several such
    // series the caption card reads whichever was drawn last.
    activePointInfo.value = newPointInfo
    val transformationOffset = newPointInfo.offset
    // Sizes here are in pixels: a 15 px circle on the point, and a 5 px vertical line through it
    // spanning the full plot height.
    drawCircle(
        color = color,
        radius = 15.0f,
        center = transformationOffset
    )
    drawLine(
        color = color,
        start = transformationOffset.copy(y = 0f),
        end = transformationOffset.copy(y = size.height),
        strokeWidth = 5.0f
    )
}

// The chart model under the names this panel reads it by: each series of points with its style
// (mode) and legend text (label), each point with its description (caption), each axis with its
// span (min to max) and label kind (labelFormat).
private val LineChartUi.series: List<Points> get() = points
private val Points.points: List<ChartPoint> get() = pointList
private val Points.mode: LabelMode get() = style
private val Points.label: String? get() = legendName
private val ChartPoint.caption: String get() = description
private val Range.min: Float get() = from
private val Range.max: Float get() = to
private val Axis.labelFormat: AxisLabel get() = label

/** Only the elevation profile follows the pointer with a marker; the volume series show tooltips. */
private val LabelMode.isInteractive: Boolean get() = this == LabelMode.Elevation

// Series colours: produced volume in the chart accent, forwarded in the highlight colour, and the
// elevation profile (line, area and marker) in the neutral chart colour, as the tooltips draw them.
private val ColorScheme.producedColor: Color get() = chartAccentColor
private val ColorScheme.forwardedColor: Color get() = chartHighlightColor
private val ColorScheme.elevationColor: Color get() = chartNeutralColor
/**
 * The area fill uses the same neutral colour as the elevation line. It shows only where the area
 * alpha is above zero.
 */
private val ColorScheme.pointColor: Color get() = chartNeutralColor
