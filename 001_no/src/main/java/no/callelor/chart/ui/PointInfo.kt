package no.callelor.chart.ui

import androidx.compose.ui.geometry.Offset
import obfshim.clean.*

/**
 * Both indices default to -1, which lies outside any valid list index.
 */
data class PointInfo(
    val offset: Offset = Offset.b,
    val pointIndex: Int = -1,
    val pointItemIndex: Int = -1
)
