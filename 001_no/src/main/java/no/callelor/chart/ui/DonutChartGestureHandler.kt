/*
 * Hands `as`.a three callbacks for r: one sets pressedState to true, one sets it back to false,
 * and one stores the x coordinate of g's packed position in touchOffsetX before calling g.o(). The
 * offset each callback receives is never read, so only the position carried by g reaches
 * touchOffsetX.
 */
package no.callelor.chart.ui

import androidx.compose.b.b.`as`
import androidx.compose.d.aO
import androidx.compose.d.aR
import androidx.compose.ui.g.e
import androidx.compose.ui.j.d.G
import androidx.compose.ui.j.d.L
import androidx.compose.ui.j.d.R
import obfshim.*

internal class DonutChartGestureHandler(
    private val pressedState: aR<Boolean>,
    private val touchOffsetX: aO,
) : L {
    override suspend fun a(r: R) {
        `as`.a(
            r,
            { offset: e -> setPressedTrue(pressedState, offset) },
            { setPressedFalse(pressedState) },
        ) { g: G, offset: e -> updateTouchX(touchOffsetX, g, offset) }
    }

    private fun setPressedTrue(r: aR<Boolean>, offset: e) {
        r.a(true)
    }

    private fun setPressedFalse(r: aR<Boolean>) {
        r.a(false)
    }

    private fun updateTouchX(o: aO, g: G, offset: e) {
        val position = g.c()
        // x is stored in the upper 32 bits of the packed position
        o.b(Float.fromBits((position shr 32).toInt()))
        g.o();
    }
}
