/*
 * Holds one shared lambda, made once by j_2.a under a fixed key, which StatusIndicator passes to
 * V.a. A run either hands the retryLabel string from X.a to ik.a or calls composer.n().
 */
package no.callelor.ui.feedback

import androidx.compose.b.e.bu
import androidx.compose.d.d.j_2
import androidx.compose.d.s
import androidx.compose.material3.ik

import org.jetbrains.a.a.X

import resources.Strings
import resources.retryLabel
import obfshim.*

/**
 * Contains the composable lambda for the retry button's label.
 */
object ComposableHolder {
    @JvmStatic
    val composableLambda: Function3<bu, s, Int, Unit> = j_2.a(2139980528, false) { _: bu, composer: s, changed: Int ->
        if (composer.a(changed and 0b10001 != 0b10000, changed and 1)) {
            ik.a(
                X.a(Strings.retryLabel, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, null, composer, 0, 0, 262142
            )
        } else {
            // Reached when changed has bit 0x10 set and bit 0 clear; for example, changed = 16
            // gives 16 == 16.
            composer.n()
        }
    } as Function3<bu, s, Int, Unit>
}
