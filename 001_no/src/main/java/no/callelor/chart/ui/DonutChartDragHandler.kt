/*
 * Loops without end inside r.a, each pass taking the first entry of this.a().a(); when one exists
 * its x coordinate goes to touchX, and an empty list leaves touchX unchanged.
 */
package no.callelor.chart.ui

import androidx.compose.d.aO
import androidx.compose.ui.j.d.L
import androidx.compose.ui.j.d.R
import obfshim.*

internal class DonutChartDragHandler(
    private val touchX: aO
) : L {
    override suspend fun a(r: R) {
        r.a {
            while (true) {
                val firstChange = this.a().a().firstOrNull()
                if (firstChange != null) {
                    val position = firstChange.c()
                    // x is stored in the upper 32 bits of the packed position
                    touchX.b(Float.fromBits((position shr 32).toInt()))
                }
            }
        }
    }
}
