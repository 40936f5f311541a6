package no.callelor.ui.labels.icons

import androidx.compose.b.bk
import androidx.compose.b.e.M
import androidx.compose.b.e.bc
import androidx.compose.b.e.bx
import androidx.compose.d.bO
import androidx.compose.d.br
import androidx.compose.d.d.j_2
import androidx.compose.d.s
import androidx.compose.material3.ab
import androidx.compose.material3.ag
import androidx.compose.ui.h.aF
import androidx.compose.ui.x.g
import androidx.compose.ui.z
import org.jetbrains.a.a.h
import org.jetbrains.a.a.q
import unnamed.AppColors
import obfshim.*

fun iconBadge(
    modifier: z,
    size: Float,
    icon: h,
    composer: s,
    changed: Int
) {
    val sc = composer.c(1815616688)
    var remaining = changed
    if ((changed and 6) == 0) {
        remaining = remaining or if (sc.b(modifier)) 4 else 2
    }
    if ((changed and 0x30) == 0) {
        remaining = remaining or if (sc.a(size)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        remaining = remaining or if (sc.b(icon)) 256 else 128
    }
    if (sc.a((remaining and 0x93) != 146, remaining and 1)) {
        // The badge is a square of the given size.
        val badged = bx.c(modifier, size)

        ag.b(
            badged,
            androidx.compose.b.k.h.a() as aF,
            ab.a.b(AppColors.neutral600Light.b(), 0L, 0L, 0L, sc, 6, 14),
            null,
            null,
            j_2.a(1114813732, true, { m: M, composer: s, changed: Int ->
                iconContent(icon, size, m, composer, changed)
            }, sc, 54),
            sc,
            196608,
            24
        )
    } else {
        sc.n()
    }
    val restartScope: bO? = sc.m()
    if (restartScope != null) restartScope.a { nextComposer, _ ->
        iconBadge(modifier, size, icon, nextComposer, br.a(changed or 1))
    }
}

private fun iconContent(
    icon: h,
    size: Float,
    m: M,
    composer: s,
    changed: Int
) {
    if (composer.a((changed and 0x11) != 16, changed and 1)) {
        val painter = q.a(icon, composer, 0)
        // Inset the icon by a fifth of the badge size
        var modifier = bc.a(
            z.b,
            g.c(size * 0.2f)
        )
        // After the inset, the icon fills whatever square space remains.
        modifier = bx.c(modifier, 0f, 1)
        bk.a(
            painter,
            null,
            modifier,
            null,
            null,
            0f,
            null,
            composer,
            0x30 or ComposeStability.PAINTER,
            120
        )
    } else {
        composer.n()
    }
}
