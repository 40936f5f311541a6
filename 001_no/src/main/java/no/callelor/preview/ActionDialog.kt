/*
 * ActionButton wraps a call to o.a in a box sized with g.c(56.0f), passing it two wrapped lambdas:
 * one runs DialogActions with enabled, the other runs DialogButton with onClick. ActionButton and
 * DialogButton each fold the caller's changed flags and their own comparisons into a dirty mask,
 * and run their body only when the skip check allows; otherwise they call n(). ActionButton then
 * registers a lambda with its update scope that calls it again. DialogActions emits
 * PreviewSingletons.contentFunction only when enabled, and DialogButton keeps a cached click
 * lambda that it rebuilds when onClick compares as changed.
 */
package no.callelor.preview

import androidx.compose.b.e.B
import androidx.compose.b.e.E
import androidx.compose.b.e.bx
import androidx.compose.d.br
import androidx.compose.d.c
import androidx.compose.d.cz
import androidx.compose.d.d.j_2
import androidx.compose.d.m
import androidx.compose.d.s
import androidx.compose.d.t
import androidx.compose.material3.dG
import androidx.compose.material3.dV
import androidx.compose.material3.o
import androidx.compose.ui.f_2
import androidx.compose.ui.o.k
import androidx.compose.ui.s_2
import androidx.compose.ui.x.g
import androidx.compose.ui.z
import obfshim.*

fun ActionButton(
    modifier: z?,
    enabled: Boolean,
    onClick: Function0<Unit>,
    composer: s,
    changed: Int,
    defaults: Int
) {
    // This is a var because bit 0 of defaults replaces it with z.b inside the body.
    var actualModifier = modifier
    val restartComposer = composer.c(-1748224598)
    var dirty = changed
    // Bit 0 of defaults marks an omitted modifier; setting 6 fills its bit pair so the modifier is
    // never compared.
    if ((defaults and 1) != 0) {
        dirty = dirty or 6
    } else if ((changed and 6) == 0) {
        // Each parameter owns a bit pair: modifier uses 2/4, enabled 16/32 and onClick 128/256. A
        // slot is probed only when the caller left it zero.
        dirty = dirty or if (restartComposer.b(modifier)) 4 else 2
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (restartComposer.b(enabled)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        // When all three compare equal, dirty is 2+16+128=146, so dirty and 0x93 equals 146 and
        // the check below reports false.
        dirty = dirty or if (restartComposer.c(onClick)) 256 else 128
    }
    // Skips the body when no input has changed
    if (restartComposer.a((dirty and 0x93) != 146, dirty and 1)) {
        if ((defaults and 1) != 0) {
            actualModifier = z.b
        }
        // The size applies over the modifier chosen above, so a defaulted z.b gets it too.
        val sizedModifier = bx.b(actualModifier, g.c(56.0f))
        // Inlined box layout node
        val measurePolicy = B.a(f_2.a(), false)
        val compositeKeyHash = m.d(restartComposer, 0).hashCode()
        val localMap = restartComposer.u()
        val materialized = s_2.a(restartComposer, sizedModifier)
        val factory = k.a()
        // This check comes before p(), so m.a() runs before any node is opened.
        if (restartComposer.a() !is c) {
            m.a()
        }
        restartComposer.p()
        // The factory goes to a() only when b() is true; otherwise q() is called instead.
        if (restartComposer.b()) {
            restartComposer.a(factory)
        } else {
            restartComposer.q()
        }
        // These five writes hand the measure policy, local map, key hash and materialized modifier
        // to k's setters, in this order.
        cz.a(restartComposer, measurePolicy, k.e())
        cz.a(restartComposer, localMap, k.d())
        cz.a(restartComposer, compositeKeyHash, k.f())
        cz.a(restartComposer, k.g())
        cz.a(restartComposer, materialized, k.c())
        // Each wrapper has its own fixed key. The one keyed -813360200 calls DialogActions with
        // enabled, the one keyed 1407586294 calls DialogButton with onClick, and null fills the
        // middle slot.
        o.a(
            j_2.a(
                -813360200,
                true,
                { scope: E, innerComposer: s, innerChanged: Int ->
                    DialogActions(enabled, scope, innerComposer, innerChanged)
                },
                restartComposer,
                54
            ) as Function3<E, s, Int, Unit>,
            null,
            j_2.a(
                1407586294,
                true,
                { scope: E, innerComposer: s, innerChanged: Int ->
                    DialogButton(onClick, scope, innerComposer, innerChanged)
                },
                restartComposer,
                54
            ) as Function3<E, s, Int, Unit>,
            restartComposer,
            390,
            2
        )
        // r() closes the node opened by p(); it follows o.a so that content sits inside the box.
        restartComposer.r()
    } else {
        // This is reached when the skip check fails, and no content is emitted.
        restartComposer.n()
    }
    // m() may return null, and then no restart lambda is registered.
    val updateScope = restartComposer.m()
    // changed or 1 sets bit 0 before br.a, and defaults passes through unchanged so the default
    // bit applies again.
    if (updateScope != null) {
        // A val snapshot lets the lambda hold the resolved modifier, which is z.b when defaulted.
        val finalModifier = actualModifier
        // Re-runs this function on recomposition
        updateScope.a { nextComposer: s, _: Int ->
            ActionButton(finalModifier, enabled, onClick, nextComposer, br.a(changed or 1), defaults)
        }
    }
}

/**
 * The body runs unless bits 0 and 4 of changed read exactly 16.
 */
private fun DialogActions(enabled: Boolean, scope: E, composer: s, changed: Int) {
    if (composer.a((changed and 0x11) != 16, changed and 1)) {
        if (enabled) {
            composer.b(1391815775)
            val containerColor = dV.a(composer, dV.b).w()
            val contentColor = dV.a(composer, dV.b).x()
            // Both colours come from the same dV.a lookup, through w() and x().
            o.a(null, containerColor, contentColor, PreviewSingletons.contentFunction, composer, 3072, 1)
            composer.i()
        } else {
            // The disabled branch opens and closes a group under a different key, so each branch
            // pairs its b() with an i().
            composer.b(1392103114)
            composer.i()
        }
    } else {
        composer.n()
    }
}

/**
 * Only scope is compared into dirty bits 2/4; onClick is checked separately for the click cache.
 */
private fun DialogButton(onClick: Function0<Unit>, scope: E, composer: s, changed: Int) {
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty = dirty or if (composer.b(scope)) 4 else 2
    }
    // Mask 0x13 covers bits 0, 1 and 4; the value 18 is scope unchanged (2) plus bit 4 from the
    // caller.
    if (composer.a((dirty and 0x13) != 18, dirty and 1)) {
        // scope.a pairs z.b with the alignment from f_2.e().
        val alignedModifier = scope.a(z.b, f_2.e())
        val invalid = composer.b(onClick)
        val cached = composer.t()
        // Remembered click action, recreated when onClick changes
        val clickAction: Any?
        if (!invalid && cached !== t.a()) {
            // The cached value is reused only if b(onClick) reported no change and the slot
            // differs from t.a(). If either condition fails, a new lambda is built.
            clickAction = cached
        } else {
            // The new lambda calls the current onClick at click time. Storing it through
            // composer.a lets the next pass find it via t().
            val newAction: Function0<Unit> = { onClick.invoke() }
            // Cast to Any selects the remembered-value overload
            composer.a(newAction as Any)
            clickAction = newAction
        }
        // The remembered click action, the aligned modifier and
        // PreviewSingletons.contentFunctionTwo all go to dG.a.
        dG.a(clickAction as Function0<Unit>, alignedModifier, false, null as androidx.compose.material3.dC?, null, null,
            PreviewSingletons.contentFunctionTwo, composer, 1572864, 60)
    } else {
        composer.n()
    }
}
