/*
 * Holds two static content lambdas, each built once by j_2.a under its own fixed key. Neither body
 * emits anything, and each calls composer.n only when composer.a returns false.
 */
package no.callelor.topbar

import androidx.compose.b.e.bu
import androidx.compose.d.d.j_2
import androidx.compose.d.s
import kotlin.Unit
import kotlin.jvm.functions.Function3
import obfshim.*

object ComposableSingletons {

    @JvmStatic
    var composableA: Function3<bu, s, Int, Unit> = j_2.a(-773983674, false) { scope: bu, composer: s, changed: Int ->
        lambdaBodyA(scope, composer, changed)
    } as Function3<bu, s, Int, Unit>
        private set

    @JvmStatic
    var composableB: Function3<bu, s, Int, Unit> = j_2.a(1698032307, false) { scope: bu, composer: s, changed: Int ->
        lambdaBodyB(scope, composer, changed)
    } as Function3<bu, s, Int, Unit>
        private set

    // Empty content: only skips when the composer allows it
    private fun lambdaBodyA(scope: bu, composer: s, changed: Int) {
        // Masking with 0x11 keeps bits 0 and 4, so the first argument is false only when bit 4 is
        // set and bit 0 is clear: 16 gives false, while 0 or 17 gives true.
        if (!composer.a((changed and 0x11) != 16, changed and 1)) {
            composer.n()
        }
    }

    private fun lambdaBodyB(scope: bu, composer: s, changed: Int) {
        if (!composer.a((changed and 0x11) != 16, changed and 1)) {
            composer.n()
        }
    }
}
