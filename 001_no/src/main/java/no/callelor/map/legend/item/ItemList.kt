package no.callelor.map.legend.item

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.unit.dp

import io.github.b.a.c.b
import io.github.b.a.e.n

import no.callelor.color.colorWithBackground
import no.callelor.map.legend.Label
import no.callelor.map.legend.Panel
import no.callelor.donutchart.model.DonutChartUi

import unnamed.defaultColor
import obfshim.clean.*

/** Donut chart of the item values of [chart], drawn rotated by 180°.
 *  When [showDetail] is set, a legend of colored dots with the item
 *  labels is shown below it. Nothing is drawn when [chart] is null. */
@Composable
fun ItemList(
    modifier: Modifier,
    chart: DonutChartUi?,
    showDetail: Boolean = false,
) {
    if (chart != null) {
        val roleBase = MaterialTheme.colorScheme.primary
        val colorDefault = MaterialTheme.colorScheme.defaultColor()
        val perItemColors = chart.items.map { it.colorRole.colorWithBackground() }
        val size = chart.items.size
        // Keyed on every input of the list, so it is rebuilt whenever any of them changes.
        val colors = remember(size, chart.isMixed, perItemColors, roleBase, colorDefault) {
            if (chart.isMixed) {
                // Evenly spaced steps from roleBase to colorDefault,
                // one per item.
                when {
                    // With three items the fractions are 0, 0.5 and 1, so the middle item sits
                    // halfway between roleBase and colorDefault.
                    size <= 0 -> emptyList()
                    size == 1 -> listOf(roleBase)
                    size == 2 -> listOf(roleBase, colorDefault)
                    else -> (0 until size).map { i ->
                        lerp(
                            roleBase, colorDefault, i.toFloat() / (size - 1),
                        )
                    }
                }
            } else {
                // Each item keeps its own role color.
                perItemColors
            }
        }

        Box(modifier = modifier) {
            // Slice and legend colors are both read from colors by index, so that list must have
            // one entry per item.
            n.a(
                values = chart.items.map { it.value },
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .rotate(180f)
                    .padding(top = if (showDetail) 16.dp else 0.dp)
                    .fillMaxWidth(),
                slice = { index ->
                    n.a(this, colors.get(index))
                },
                connector = {},
                holeSize = 0.6f,
            )
            // The chart is rotated 180°, so its top padding appears as space at the bottom.
            if (showDetail) {
                // The legend is aligned to the bottom of the same Box, under the chart.
                b.a(itemCount = chart.items.size, iconTarget = { index ->
                    Panel(
                        modifier = Modifier.size(8.dp),
                        background = colors.get(index),
                        showBorder = false,
                    )
                }, textTarget = { index ->
                    Label(text = chart.items.get(index).label)
                }, modifier = Modifier.align(Alignment.BottomCenter).padding(top = 2.dp))
            }
        }
    }
}
