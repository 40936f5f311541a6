/*
 * Renders the info shown for one series at a selected x on a line chart. It first gathers the
 * descriptions of every series' point at that x, recomputed only when the chart's points or
 * `selectedX.a()` change. The series' style then picks the view: `Produced` and `Forwarded` wrap a
 * clickable `Panel` in a `Badge` whose tooltip shows that text, opened through the caller's
 * `scope`. Any other style draws a plain `Panel` with no tooltip.
 */
package no.callelor.chart.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberBasicTooltipState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import unnamed.chartAccentColor
import unnamed.chartHighlightColor
import unnamed.chartNeutralColor

import io.github.b.a.h.H

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import no.callelor.common.model.badge.BadgeColor
import no.callelor.map.legend.Panel
import no.callelor.chart.model.LabelMode
import no.callelor.chart.model.LineChartUi
import no.callelor.chart.model.Points as PointSeries
import no.callelor.ui.badge.BadgeSurface as Badge
import obfshim.clean.*

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun PointInfoContent(
    lineChart: LineChartUi,
    selectedX: H<Float, Float>,
    series: PointSeries,
    scope: CoroutineScope
) {
    // Non-blank descriptions of every series' point at the selected x, one per line
    val allInformation = remember(lineChart.points, selectedX.a()) {
        // Each series contributes at most its first point whose x exactly equals `selectedX.a()`.
        // Series with no such point, or with a null or blank description, are dropped, so the
        // result is empty when none match. For example, descriptions "A", null and "B" give
        // "A\nB".
        lineChart.points.mapNotNull { pointSeries ->
            pointSeries.pointList
                .firstOrNull { it.x == selectedX.a() }
                ?.let { point ->
                    point.description?.takeIf(String::isNotBlank)
                }
        }.joinToString(separator = "\n")
    }
    // The two tooltip styles differ only in padding and in the colors passed to `Panel`.
    when (series.style) {
        LabelMode.Produced -> {
            // `show()` suspends, so each click launches it in `scope` instead of calling it
            // directly.
            val tooltipState = rememberBasicTooltipState()
            Badge(
                comment = allInformation,
                modifier = Modifier,
                tooltipState = tooltipState,
                badgeColor = BadgeColor.ContainerSurface,
                content = {
                    Panel(
                        Modifier
                            .padding(20.dp)
                            .clickable { scope.launch { tooltipState.show() } },
                        Color.d,
                        MaterialTheme.colorScheme.chartAccentColor
                    )
                }
            )
        }

        // Same badge as `Produced`, but with 14 dp padding and a single color argument.
        LabelMode.Forwarded -> {
            val tooltipState = rememberBasicTooltipState()
            Badge(
                comment = allInformation,
                modifier = Modifier,
                tooltipState = tooltipState,
                badgeColor = BadgeColor.ContainerSurface,
                content = {
                    Panel(
                        Modifier
                            .padding(14.dp)
                            .clickable { scope.launch { tooltipState.show() } },
                        MaterialTheme.colorScheme.chartHighlightColor
                    )
                }
            )
        }

        else -> {
            // This branch is not clickable and does not use the gathered descriptions.
            Panel(
                Modifier.padding(8.dp),
                MaterialTheme.colorScheme.chartNeutralColor,
                MaterialTheme.colorScheme.chartNeutralColor
            )
        }
    }
}
