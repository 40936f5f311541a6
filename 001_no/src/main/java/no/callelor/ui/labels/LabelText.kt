/*
 * Shows non-empty text through ik.a, with a style built by ax from dV's s(), C.a(16) and M.f();
 * empty text emits nothing. When defaults bit 2 marks the modifier as defaulted, it becomes bc.a
 * over z.b with LayoutDimens medium, large, medium and g.c(8f). The restart lambda passes that
 * resolved modifier back.
 */
package no.callelor.ui.labels

import androidx.compose.b.e.bc
import androidx.compose.d.bO
import androidx.compose.d.br
import androidx.compose.d.s
import androidx.compose.material3.dV
import androidx.compose.material3.ik
import androidx.compose.ui.w.a.M
import androidx.compose.ui.w.ax
import androidx.compose.ui.x.C
import androidx.compose.ui.x.g
import androidx.compose.ui.z
import no.callelor.ui.theme.LayoutDimens
import obfshim.*

fun label(
    text: String,
    modifier: z,
    composer: s,
    changed: Int,
    defaults: Int
) {
    val sc = composer.c(1614299931)
    var resolvedModifier = modifier
    var remaining = changed
    if ((changed and 6) == 0) {
        remaining = remaining or if (sc.b(text)) 4 else 2
    }
    if ((changed and 0x30) == 0) {
        // A defaulted modifier is never passed to sc.b and always counts as 16.
        remaining = remaining or if ((defaults and 2) == 0 && sc.b(modifier)) 32 else 16
    }
    if (sc.a((remaining and 0x13) != 18, remaining and 1)) {
        sc.k()
        // With bit 0 set and sc.d false, the passed modifier is kept. Restart calls pass
        // resolvedModifier, so it already holds the value from the run before.
        if ((changed and 1) != 0 && !sc.d()) {
            sc.n()
            if ((defaults and 2) != 0) {
                remaining = remaining and 0x70.inv()
            }
        } else if ((defaults and 2) != 0) {
            resolvedModifier = bc.a(
                z.b,
                LayoutDimens.medium,
                LayoutDimens.large,
                LayoutDimens.medium,
                g.c(8f)
            )
            // Clearing 0x70 removes the modifier field before ik.a sees it. For example, changed
            // 0, defaults 2 and sc.b(text) true give remaining 20, which becomes 4.
            remaining = remaining and 0x70.inv()
        }
        sc.l()
        if (text.length > 0) {
            sc.b(860736213)
            ik.a(
                text,
                resolvedModifier,
                0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                ax(dV.a(sc, dV.b).s(), C.a(16), M.f()),
                sc,
                0xe and remaining or (0x70 and remaining),
                0,
                131068
            )
            sc.i()
        } else {
            sc.b(861005479)
            sc.i()
        }
    } else {
        sc.n()
    }
    val restartScope: bO? = sc.m()
    if (restartScope != null) restartScope.a { nextComposer, _ ->
        label(text, resolvedModifier, nextComposer, br.a(changed or 1), defaults)
    }
}
