/*
 * Emits one bM.a element built by bx.c from z.b and g.c(16f), or calls sc.n when sc.a returns
 * false. It then gives sc.m's result a lambda that calls it again with bit 0 set.
 */
package no.callelor.topbar

import androidx.compose.b.e.bM
import androidx.compose.b.e.bx
import androidx.compose.d.bO
import androidx.compose.d.br
import androidx.compose.d.s
import androidx.compose.ui.x.g
import androidx.compose.ui.z
import obfshim.*

fun Spacer16(composer: s, changed: Int) {
    val sc = composer.c(755805409)
    // Here the whole changed value is tested, with no mask.
    if (sc.a(changed != 0, changed and 1)) {
        bM.a(
            bx.c(z.b, g.c(16f)),
            sc,
            6
        )
    } else {
        sc.n()
    }
    val restartScope: bO? = sc.m()
    if (restartScope != null) restartScope.a { nextComposer, _ ->
        Spacer16(nextComposer, br.a(changed or 1))
    }
}
