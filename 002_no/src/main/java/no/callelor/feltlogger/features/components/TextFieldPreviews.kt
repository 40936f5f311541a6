/*
 * Holds two label lambdas, each wrapped by j_2.a with its own key and false. Each passes a fixed
 * string to ik.a, or calls composer.n() instead when its guard fails.
 */
package no.callelor.feltlogger.features.components

import androidx.compose.d.s
import androidx.compose.material3.ik
import obfshim.*

// Composable text lambdas shared by the text field previews.
object TextFieldPreviews {
    val filledTextFieldLabel: (s, Int) -> Unit =
        androidx.compose.d.d.j_2.a(
            -781826907,
            false,
        ) { composer: s, changed: Int ->
            if (composer.a(changed and 3 != 2, changed and 1)) {
                // The guard tests the low two bits of changed. With changed = 2 it is false and
                // n() runs; with 0, 1 or 3 it is true and ik.a is called.
                ik.a("Filled text field", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 6, 0, 262142)
            } else {
                composer.n()
            }
        } as (s, Int) -> Unit

    val outlinedTextFieldLabel: (s, Int) -> Unit =
        androidx.compose.d.d.j_2.a(
            1974847971,
            false,
        ) { composer: s, changed: Int ->
            if (composer.a(changed and 3 != 2, changed and 1)) {
                ik.a("Outlined text field", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 6, 0, 262142)
            } else {
                composer.n()
            }
        } as (s, Int) -> Unit
}
