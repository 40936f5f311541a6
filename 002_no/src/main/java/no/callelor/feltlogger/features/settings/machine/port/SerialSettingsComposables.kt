/*
 * Keeps two stored label lambdas, each made by j_2.a with its own fixed key and false. Each passes
 * its text ("Port" or "Baud (bps)") and the composer to ik.a when composer.a returns true, and
 * calls composer.n() otherwise.
 */
package no.callelor.feltlogger.features.settings.machine.port

import androidx.compose.d.d.j_2
import androidx.compose.d.s
import androidx.compose.material3.ik
import obfshim.*

object SerialSettingsComposables {
    @Suppress("UNCHECKED_CAST")
    val portLabelComposable: (s, Int) -> Unit = j_2.a(496653745, false) { composer: s, changed: Int ->
        // Draws the label only when the composer needs it, otherwise skips the group
        if (composer.a((changed and 3) != 2, changed and 1)) {
            // The first argument to composer.a is true unless the two low bits of changed equal 2:
            // changed = 2 gives false, while changed = 0 or 3 gives true.
            ik.a("Port", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                262142)
        } else {
            composer.n()
        }
    } as (s, Int) -> Unit

    @Suppress("UNCHECKED_CAST")
    val baudLabelComposable: (s, Int) -> Unit = j_2.a(-288876710, false) { composer: s, changed: Int ->
        if (composer.a((changed and 3) != 2, changed and 1)) {
            ik.a("Baud (bps)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                6, 0, 262142)
        } else {
            composer.n()
        }
    } as (s, Int) -> Unit
}
