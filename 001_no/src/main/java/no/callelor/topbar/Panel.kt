/*
 * Emits one bM.a element whose modifier joins the given modifier and padding through bx.a and
 * bx.b, then goes through v.a with dV.a(sc, dV.b).B(). Defaulted arguments are replaced only when
 * sc.a returns true; otherwise sc.n runs instead. At the end, sc.m's result, if not null, gets a
 * lambda that calls Panel again.
 */
package no.callelor.topbar

import androidx.compose.b.e.bM
import androidx.compose.b.e.bx
import androidx.compose.b.v
import androidx.compose.d.bO
import androidx.compose.d.br
import androidx.compose.d.s
import androidx.compose.material3.dV
import androidx.compose.ui.z
import no.callelor.ui.theme.LayoutDimens
import obfshim.*

fun Panel(
    modifier: z,
    padding: Float,
    fillWidth: Boolean,
    composer: s,
    changed: Int,
    defaults: Int
) {
    val sc = composer.c(-1803350732)
    var resolvedModifier = modifier
    var resolvedPadding = padding
    var resolvedFillWidth = fillWidth
    var remaining = changed
    // Arguments left at their defaults count as static
    if ((defaults and 1) != 0) {
        // Each argument owns a field: modifier 0x6, padding 0x30, fillWidth 0x180. A defaulted
        // argument gets both bits of its field. Otherwise, unless the caller already set the
        // field, sc's answer picks the higher bit (4, 32, 256) or the lower bit (2, 16, 128).
        remaining = remaining or 6
    } else if ((changed and 6) == 0) {
        remaining = remaining or if (sc.b(modifier)) 4 else 2
    }
    if ((defaults and 2) != 0) {
        remaining = remaining or 48
    } else if ((changed and 0x30) == 0) {
        remaining = remaining or if (sc.a(padding)) 32 else 16
    }
    if ((defaults and 4) != 0) {
        remaining = remaining or 384
    } else if ((changed and 0x180) == 0) {
        remaining = remaining or if (sc.b(fillWidth)) 256 else 128
    }
    // 0x93 keeps bit 0 and the lower bit of each field, so 146 means all three fields hold their
    // lower value. For example, with defaults 2, changed 0 and sc.b false for both modifier and
    // fillWidth, remaining is 178, which masks to 146 and passes false.
    if (sc.a((remaining and 0x93) != 146, remaining and 1)) {
        if ((defaults and 1) != 0) {
            resolvedModifier = z.b
        }
        if ((defaults and 2) != 0) {
            resolvedPadding = LayoutDimens.hairline
        }
        if ((defaults and 4) != 0) {
            resolvedFillWidth = true
        }
        // fillWidth only swaps the order in which bx.a and bx.b are applied around the padding.
        if (resolvedFillWidth) {
            sc.b(2124403530)
            val styled = bx.b(
                bx.a(resolvedModifier, 0f, 1),
                resolvedPadding
            )
            bM.a(
                v.a(styled, dV.a(sc, dV.b).B(), null, 2),
                sc,
                0
            )
            sc.i()
        } else {
            sc.b(2124603914)
            val styled = bx.a(
                bx.b(resolvedModifier, 0f, 1),
                resolvedPadding
            )
            bM.a(
                v.a(styled, dV.a(sc, dV.b).B(), null, 2),
                sc,
                0
            )
            sc.i()
        }
    } else {
        sc.n()
    }
    val restartScope: bO? = sc.m()
    // Recompose with the resolved arguments and the original change flags
    if (restartScope != null) restartScope.a { nextComposer, _ ->
        Panel(resolvedModifier, resolvedPadding, resolvedFillWidth, nextComposer, br.a(changed or 1), defaults)
    }
}
