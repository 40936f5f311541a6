/*
 * Composes one Button item, imported as PickupLocation, with the caller's onAction callback. It
 * folds both arguments into dirty bits, and only when restartComposer.a accepts them does it open
 * a node with a measure policy and a modifier. Inside that node it places V.d with a cached click
 * lambda and a title lambda, then ik.a with item.info, and closes the node with r().
 */
package no.callelor.feltlogger.features.settings.settings.ui

import androidx.compose.b.e.bc
import androidx.compose.b.e.bs
import androidx.compose.b.e.bu
import androidx.compose.b.e.bx
import androidx.compose.b.e.e
import androidx.compose.d.br
import androidx.compose.d.c_2
import androidx.compose.d.cz
import androidx.compose.d.d.j_2
import androidx.compose.d.m
import androidx.compose.d.s
import androidx.compose.d.t
import androidx.compose.material3.V
import androidx.compose.material3.dV
import androidx.compose.material3.ik
import androidx.compose.ui.f_2
import androidx.compose.ui.o.k_2
import androidx.compose.ui.s_2
import androidx.compose.ui.x.g_2
import androidx.compose.ui.z
import no.callelor.feltlogger.features.settings.settings.items.Button as PickupLocation
import no.callelor.feltlogger.features.settings.settings.items.SettingsAction
import obfshim.*

/** Renders a setting as a full-width button with a description text below; tapping the button sends the item's action. */
@Suppress("UNCHECKED_CAST")
fun renderSettingItem(
    item: PickupLocation,
    onAction: (SettingsAction) -> Unit,
    composer: s,
    changed: Int,
) {
    val restartComposer = composer.c(-972967899)
    var dirty = changed
    // Mask 6 of changed holds item's bits; only when both are clear does restartComposer.b(item)
    // choose between 4 and 2.
    if (changed and 6 == 0) {
        dirty = dirty or (if (restartComposer.b(item)) 4 else 2)
    }
    // Mask 0x30 holds onAction's bits in the same way, set to 32 or 16 by
    // restartComposer.c(onAction).
    if (changed and 0x30 == 0) {
        dirty = dirty or (if (restartComposer.c(onAction)) 32 else 16)
    }
    // With changed 0 and both low choices, dirty is 2 or 16 = 18, and 18 and 0x13 is 18, so the
    // first argument is false; a 4 or a 32 in dirty makes it true.
    if (restartComposer.a(dirty and 0x13 != 18, dirty and 1)) {
        // The inner bc.a takes g_2.c(16.0f) with flag 2, and the outer bc.a takes another
        // g_2.c(16.0f) in its last float slot with flag 7.
        val modifier = bc.a(
            bc.a(bx.a(z.b, 0.0f, 1), g_2.c(16.0f), 0.0f, 2),
            0.0f, 0.0f, 0.0f, g_2.c(16.0f), 7
        )
        val measurePolicy = bs.a(e.a(), f_2.j(), restartComposer, 0)
        val compositeKeyHash = m.d(restartComposer, 0).hashCode()
        val localMap = restartComposer.u()
        val materializedModifier = s_2.a(restartComposer, modifier)
        val factory = k_2.a()
        if (restartComposer.a() !is c_2) {
            m.a()
        }
        // p() is paired with r() at the end of this branch; between them, b() decides whether
        // a(factory) or q() runs.
        restartComposer.p()
        if (restartComposer.b()) {
            restartComposer.a(factory)
        } else {
            restartComposer.q()
        }
        // These five cz.a calls run after either branch. Each passes one of the values built above
        // with its own k_2 accessor, except the fourth, which passes only k_2.g().
        cz.a(restartComposer, measurePolicy, k_2.e())
        cz.a(restartComposer, localMap, k_2.d())
        cz.a(restartComposer, compositeKeyHash, k_2.f())
        cz.a(restartComposer, k_2.g())
        cz.a(restartComposer, materializedModifier, k_2.c())

        // Reuse the remembered click handler unless the item or the callback changed.
        val inputsChanged = (dirty and 0x70 == 32) or (dirty and 0xe == 4)
        val remembered = restartComposer.t()
        val onClick: Function0<Unit>
        // With dirty 18, the 0x70 part is 16 and the 0xe part is 2, so a remembered value other
        // than t.a() is reused; with dirty 36, both tests hit and a new lambda is built.
        if (!inputsChanged && remembered !== t.a()) {
            onClick = remembered as Function0<Unit>
        } else {
            // The lambda reads item.intent only at click time.
            onClick = { onAction(item.intent) }
            restartComposer.a(onClick as Any)
        }

        // onClick is V.d's first argument; the tenth is a j_2.a lambda keyed 1970615055 that shows
        // item.title.
        V.d(
            onClick, null, false, null, null, null, null, null, null,
            j_2.a(
                1970615055,
                true,
                { rowScope: bu, contentComposer: s, contentChanged: Int ->
                    if (contentComposer.a(contentChanged and 17 != 16, contentChanged and 1)) {
                        // contentChanged 16 gives 16 and 17 = 16, which sends it to
                        // contentComposer.n() instead.
                        ik.a(
                            item.title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, contentComposer, 0, 0, 262142
                        )
                    } else {
                        contentComposer.n()
                    }
                },
                restartComposer,
                54
            ) as Function3<bu, s, Int, Unit>,
            restartComposer, 805306368, 510
        )

        // item.info is placed after V.d, with bx.a(z.b, 0.0f, 1) wrapped by bc.a and g_2.c(8.0f).
        ik.a(
            item.info,
            bc.a(bx.a(z.b, 0.0f, 1), g_2.c(8.0f)),
            0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            dV.b(restartComposer, dV.b).l(),
            restartComposer, 48, 0, 131068
        )
        restartComposer.r()
    } else {
        // When the check fails, none of the node work above runs.
        restartComposer.n()
    }
    // Re-run with the same arguments when this scope is recomposed.
    restartComposer.m()?.a { nextComposer: s, force: Int ->
        renderSettingItem(item, onAction, nextComposer, br.a(changed or 1))
    }
}
