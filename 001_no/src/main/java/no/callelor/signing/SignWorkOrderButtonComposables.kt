/*
 * SignWorkOrderButton hands V.a the onClick, modifier, enabled flag, a shape, padding built from
 * 16 and 8, and a colour set chosen by the ui model's state. Its content lambda calls
 * contentFunction, which lays out a column holding the main text and, only when subText is not
 * blank, a smaller second text. Dirty bits follow the same pair layout as ActionButton: modifier
 * 2/4, uiModel 16/32 and onClick 128/256. When the skip check fails, n() is called, and the update
 * scope re-invokes the function with changed or 1.
 */
package no.callelor.signing

import androidx.compose.b.e.K
import androidx.compose.b.e.bc
import androidx.compose.b.e.bu
import androidx.compose.b.e.e
import androidx.compose.d.br
import androidx.compose.d.c
import androidx.compose.d.cz
import androidx.compose.d.d.j_2
import androidx.compose.d.m
import androidx.compose.d.s
import androidx.compose.material3.P
import androidx.compose.material3.Q
import androidx.compose.material3.V
import androidx.compose.material3.dV
import androidx.compose.material3.ik
import androidx.compose.ui.f_2
import androidx.compose.ui.h.au
import androidx.compose.ui.o.k
import androidx.compose.ui.s_2
import androidx.compose.ui.w.f.r
import androidx.compose.ui.x.C
import androidx.compose.ui.x.g
import androidx.compose.ui.z
import obfshim.*

fun SignWorkOrderButton(
    modifier: z,
    uiModel: SignWorkOrderButtonUiModel,
    onClick: Function0<Unit>,
    composer: s,
    changed: Int
) {
    val restartComposer = composer.c(490420643)
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty = dirty or if (restartComposer.b(modifier)) 4 else 2
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (restartComposer.b(uiModel)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (restartComposer.c(onClick)) 256 else 128
    }
    // Skips the body when no input has changed
    if (restartComposer.a((dirty and 0x93) != 146, dirty and 1)) {
        val shape = au.a()
        val enabled = uiModel.enabled
        val contentPadding = bc.a(g.c(16.0f), g.c(8.0f))
        val colors: P
        // Identity comparison means only the TakeAction instance itself picks y()/z() colours.
        // Every other state uses c()/d().
        if (uiModel.state === SignWorkOrderButtonState.TakeAction) {
            // Each colour branch uses its own group key and closes with i() before the result is
            // assigned.
            restartComposer.b(-1356948024)
            val containerColor = dV.a(restartComposer, dV.b).y()
            val contentColor = dV.a(restartComposer, dV.b).z()
            val takeActionColors = Q.a.a(containerColor, contentColor, 0L, 0L, restartComposer, 0, 12)
            restartComposer.i()
            colors = takeActionColors
        } else {
            restartComposer.b(-1356728668)
            val containerColor = dV.a(restartComposer, dV.b).c()
            val contentColor = dV.a(restartComposer, dV.b).d()
            val defaultColors = Q.a.a(containerColor, contentColor, 0L, 0L, restartComposer, 0, 12)
            restartComposer.i()
            colors = defaultColors
        }
        // The flags reposition dirty bits to match V.a's argument order. With onClick changed
        // (256), 256 shr 6 = 4 survives the 0xe mask in the first slot. With modifier changed (4),
        // 4 shl 3 = 32 survives 0x70 in the second slot. uiModel bits are not forwarded, because
        // uiModel is read only inside the lambda.
        V.a(
            onClick,
            modifier,
            enabled,
            shape,
            colors,
            null,
            null,
            contentPadding,
            null,
            j_2.a(
                12429235,
                true,
                { scope: bu, innerComposer: s, innerChanged: Int ->
                    contentFunction(uiModel, scope, innerComposer, innerChanged)
                },
                restartComposer,
                54
            ) as Function3<bu, s, Int, Unit>,
            restartComposer,
            0x30c00c00 or (0xe and (dirty shr 6)) or (0x70 and (dirty shl 3)),
            352
        )
    } else {
        restartComposer.n()
    }
    // If m() returns null, no restart lambda is registered.
    val updateScope = restartComposer.m()
    if (updateScope != null) {
        // Re-runs this function on recomposition
        updateScope.a { nextComposer: s, _: Int ->
            SignWorkOrderButton(modifier, uiModel, onClick, nextComposer, br.a(changed or 1))
        }
    }
}

/**
 * The body runs unless bits 0 and 4 of changed read exactly 16. The column uses f_2.n() for
 * alignment and a plain z.b modifier.
 */
private fun contentFunction(uiModel: SignWorkOrderButtonUiModel, scope: bu, composer: s, changed: Int) {
    if (composer.a((changed and 0x11) != 16, changed and 1)) {
        val horizontalAlignment = f_2.n()
        val columnModifier = z.b
        // Inlined column layout node
        val measurePolicy = K.a(e.c(), horizontalAlignment, composer, 48)
        val compositeKeyHash = m.d(composer, 0).hashCode()
        val localMap = composer.u()
        val materialized = s_2.a(composer, columnModifier)
        val factory = k.a()
        if (composer.a() !is c) {
            m.a()
        }
        composer.p()
        if (composer.b()) {
            composer.a(factory)
        } else {
            composer.q()
        }
        cz.a(composer, measurePolicy, k.e())
        cz.a(composer, localMap, k.d())
        cz.a(composer, compositeKeyHash, k.f())
        cz.a(composer, k.g())
        cz.a(composer, materialized, k.c())
        // The main text always renders, with r.d(r.d()) and the value 1 as extra arguments.
        val text = uiModel.text
        ik.a(text, null, 0L, null, 0L, null, null, null, 0L, null, r.d(r.d()), 0L, 0, false, 1, 0, null, null,
            composer, 0, 24576, 244734)
        // isNotBlank also skips whitespace-only subText; the empty branch still opens and closes
        // its own keyed group.
        if (uiModel.subText.isNotBlank()) {
            composer.b(782058815)
            val subText = uiModel.subText
            // The sub text gets the smaller size C.a(11).
            val fontSize = C.a(11)
            ik.a(subText, null, 0L, null, fontSize, null, null, null, 0L, null, r.d(r.d()), 0L, 0, false, 0, 0, null,
                null, composer, 24576, 0, 261102)
            composer.i()
        } else {
            composer.b(782237561)
            composer.i()
        }
        // r() closes the column after both texts, so they are its children.
        composer.r()
    } else {
        composer.n()
    }
}
