/*
 * Stores one content lambda that ignores its first argument and hands the composer and change bits
 * to skipLabel, which reads the DefaultHolder.skip string and passes it to ik.a.
 */
package no.callelor.feltlogger.features.onboarding.screen

import androidx.compose.b.e.bu
import androidx.compose.d.d.j_2
import androidx.compose.d.s
import androidx.compose.material3.ik
import org.jetbrains.a.a.X
import app.resources.DefaultHolder
import resources.skip
import obfshim.*

object AppTitle {
    val content: Function3<bu, s, Int, Unit> =
        j_2.a(
            1349135532,
            false
        ) { _: bu, composer: s, changed: Int ->
            skipLabel(composer, changed)
        } as Function3<bu, s, Int, Unit>

    private fun skipLabel(composer: s, changed: Int) {
        // The body runs unless changed masked with 0x11 equals 16: changed 16 goes to the else
        // branch, while 0 or 17 run the body.
        if (composer.a((changed and 0x11) != 16, changed and 1)) {
            val text = X.a(DefaultHolder.skip, composer, 0)
            ik.a(
                text,
                null,
                androidx.compose.ui.h.s.d(),
                null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                384,
                0,
                262138
            )
        } else {
            composer.n()
        }
    }
}
