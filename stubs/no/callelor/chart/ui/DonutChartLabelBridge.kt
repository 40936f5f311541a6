// Stand-in part of the library-name shim (Compose): the source-signature overload of the compose-lowered
// DonutChartLabel (DonutChartLabels.kt), which clean callers (ChartPanel.kt) call as DonutChartLabel(label, value).
package no.callelor.chart.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import no.callelor.chart.model.AxisLabel

@Composable
fun DonutChartLabel(label: AxisLabel, value: Float) = DonutChartLabel(label, value, currentComposer, 0)
