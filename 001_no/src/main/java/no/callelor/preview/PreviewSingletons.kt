/*
 * Holds two lambdas, created once as object properties and each wrapped by j_2.a with a fixed key
 * and false. ActionDialog's DialogActions passes contentFunction, and DialogButton passes
 * contentFunctionTwo. Each lambda runs its body only when its skip check passes and otherwise
 * calls n().
 */
package no.callelor.preview

import androidx.compose.b.e.bu
import androidx.compose.d.d.j_2
import androidx.compose.d.s
import androidx.compose.material3.dI
import androidx.compose.material3.ik
import androidx.compose.ui.x.C
import org.jetbrains.a.a.q
import resources.Drawables
import resources.actionButtonIcon
import obfshim.*

object PreviewSingletons {
    /* Content Functions */

    // Badge text "!"
    val contentFunction: Function3<bu, s, Int, Unit> = j_2.a(
        2087069952,
        false,
        { _: bu, composer: s, changed: Int ->
            if (composer.a((changed and 0x11) != 16, changed and 1)) {
                // Shows the literal "!" with size C.a(10); the remaining arguments are defaults or
                // nulls.
                ik.a("!", null, 0L, null, C.a(10), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 24582, 0, 262126)
            } else {
                composer.n()
            }
        }
    ) as Function3<bu, s, Int, Unit>

    // Icon shown inside the action icon button
    val contentFunctionTwo: Function2<s, Int, Unit> = j_2.a(
        -561273068,
        false,
        { composer: s, changed: Int ->
            if (composer.a((changed and 3) != 2, changed and 1)) {
                // The painter comes from q.a using Drawables.actionButtonIcon, and the second
                // argument is null. The flags combine 0x30 with ComposeStability.PAINTER.
                dI.a(q.a(Drawables.actionButtonIcon, composer, 0), null, null, 0L, composer,
                    0x30 or ComposeStability.PAINTER, 12)
            } else {
                composer.n()
            }
        }
    ) as Function2<s, Int, Unit>
}
