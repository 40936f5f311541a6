/*
 * Builds two nested nodes whose look depends on a four-valued ValidationState. A background colour
 * and a content colour are chosen per state. The outer node uses the caller's modifier, and the
 * inner node's modifier chain adds the background colour, a 20 size and a value that moves toward
 * 1.0 or 0.0. Inside, Required gets the requiredLabel string and Ok the okIcon drawable, while
 * ReadOnly and None get colours but no inner content. The modifier and state are folded into a
 * dirty mask first, and the body is skipped when both are equal.
 */
package no.callelor.ui.validation

import androidx.compose.a.a.f
import androidx.compose.a.a.n
import androidx.compose.a.u
import androidx.compose.b.e.B
import androidx.compose.b.e.F
import androidx.compose.b.e.bc
import androidx.compose.b.e.bx
import androidx.compose.b.k.h
import androidx.compose.b.v
import androidx.compose.d.bO
import androidx.compose.d.br
import androidx.compose.d.cz
import androidx.compose.d.m
import androidx.compose.d.s
import androidx.compose.material3.dI
import androidx.compose.material3.dV
import androidx.compose.material3.ik
import androidx.compose.ui.f_2
import androidx.compose.ui.o.k
import androidx.compose.ui.s_2
import androidx.compose.ui.x.g
import androidx.compose.ui.z

import org.jetbrains.a.a.X
import org.jetbrains.a.a.q

import resources.Drawables
import resources.Strings
import resources.okIcon
import resources.requiredLabel

import obfshim.*
import unnamed.onSuccessContainerColor
import unnamed.successContainerColor

fun ValidationLabel(modifier: z?, state: ValidationState, composer: s, changed: Int, defaults: Int) {
    // Set to z.b when defaulted; the restart lambda captures it after that.
    var boxModifier = modifier
    val restartable = composer.c(177154252)
    var dirty = changed
    // Bit 1 of defaults means the modifier was not supplied
    if ((defaults and 1) != 0) {
        dirty = dirty or 6
    } else if ((changed and 6) == 0) {
        dirty = dirty or (if (restartable.b(boxModifier)) 4 else 2)
    }
    if ((changed and 0x30) == 0) {
        // state is compared by its ordinal through d(), so 32 means it differs from last time and
        // 16 that it is equal.
        dirty = dirty or (if (restartable.d(state.ordinal)) 32 else 16)
    }
    // 0x13 matching 18 means the modifier is equal (2), the state is equal (16) and bit 0 is
    // clear, which skips the body.
    if (restartable.a((dirty and 0x13) != 18, dirty and 1)) {
        if ((defaults and 1) != 0) {
            boxModifier = z.b
        }
        // Each case wraps its lookup in b() with its own key and i(). None opens and closes an
        // empty pair, so every case keeps the same pairing.
        val color: Long = when (state) {
            ValidationState.ReadOnly -> {
                restartable.b(-1553449414)
                // ReadOnly and Required read from the object dV.a(restartable, dV.b) returns: r()
                // and y() for the background here, and s() and z() for the content below.
                val value = dV.a(restartable, dV.b).r()
                restartable.i()
                value
            }
            ValidationState.Required -> {
                restartable.b(-1553447046)
                val value = dV.a(restartable, dV.b).y()
                restartable.i()
                value
            }
            ValidationState.Ok -> {
                restartable.b(-1553444868)
                // Ok takes its colours from successContainerColor here and onSuccessContainerColor
                // below, both given that same object.
                val value = successContainerColor(dV.a(restartable, dV.b), restartable, 0)
                restartable.i()
                value
            }
            ValidationState.None -> {
                restartable.b(-1553443209)
                restartable.i()
                // None uses the androidx.compose.ui.h.s.g() value for both the background and the
                // content.
                androidx.compose.ui.h.s.g()
            }
        }
        // content is only read by the Required text and the Ok icon, so ReadOnly and None compute
        // it without using it.
        val content: Long = when (state) {
            ValidationState.ReadOnly -> {
                restartable.b(-1553439332)
                val value = dV.a(restartable, dV.b).s()
                restartable.i()
                value
            }
            ValidationState.Required -> {
                restartable.b(-1553436900)
                val value = dV.a(restartable, dV.b).z()
                restartable.i()
                value
            }
            ValidationState.Ok -> {
                restartable.b(-1553434658)
                val value = onSuccessContainerColor(dV.a(restartable, dV.b), restartable, 0)
                restartable.i()
                value
            }
            ValidationState.None -> {
                restartable.b(-1553432937)
                restartable.i()
                androidx.compose.ui.h.s.g()
            }
        }

        // The outer node's policy comes from f_2.f() and false, and it is materialized from
        // boxModifier.
        val outerPolicy = B.a(f_2.f(), false)
        val outerKeyHash = m.d(restartable, 0).hashCode()
        val outerLocals = restartable.u()
        val outerMaterialized = s_2.a(restartable, boxModifier)
        val outerFactory = k.a()
        if (restartable.a() !is androidx.compose.d.c) {
            m.a()
        }
        // This p() is closed by the second of the two r() calls at the end, and the inner node's
        // p() is nested inside it.
        restartable.p()
        if (restartable.b()) {
            restartable.a(outerFactory)
        } else {
            restartable.q()
        }
        cz.a(restartable, outerPolicy, k.e())
        cz.a(restartable, outerLocals, k.d())
        cz.a(restartable, outerKeyHash, k.f())
        cz.a(restartable, k.g())
        cz.a(restartable, outerMaterialized, k.c())

        // The label is only fully visible while a value is required
        val alpha = f.a(
            if (state == ValidationState.Required) 1.0f else 0.0f, n.a(600, 800, null, 4), 0.0f,
            null, null, restartable, 48, 28
        )
        // padded puts 8 in bc.a's third slot with mask 11, and it is the base of the inner chain.
        val padded = bc.a(z.b, 0.0f, 0.0f, g.c(8.0f), 0.0f, 11)
        // For None, padded is combined with bx.c(padded, 0) instead of z.b. The chain then applies
        // alpha.b() read as a Float, whose target is 1.0 only for Required and 0.0 for the other
        // three states, with 600 and 800 given to n.a. After that it applies the background colour
        // with h.a(10), then bx.b with 20, then bx.a and u.a.
        val pillModifier = u.a(
            bx.a(
                bx.b(
                    v.a(
                        androidx.compose.ui.e.a.a(
                            padded.a(if (state == ValidationState.None) bx.c(padded, g.c(0.0f)) else z.b),
                            (alpha.b() as Number).toFloat()
                        ),
                        color,
                        h.a(g.c(10.0f))
                    ),
                    g.c(20.0f)
                ),
                null, false, 3
            ),
            null, null, 3
        )

        // The inner node follows the same steps as the outer one but is materialized from
        // pillModifier, so it carries the colour, alpha and size.
        val innerPolicy = B.a(f_2.f(), false)
        val innerKeyHash = m.d(restartable, 0).hashCode()
        val innerLocals = restartable.u()
        val innerMaterialized = s_2.a(restartable, pillModifier)
        val innerFactory = k.a()
        if (restartable.a() !is androidx.compose.d.c) {
            m.a()
        }
        restartable.p()
        if (restartable.b()) {
            restartable.a(innerFactory)
        } else {
            restartable.q()
        }
        cz.a(restartable, innerPolicy, k.e())
        cz.a(restartable, innerLocals, k.d())
        cz.a(restartable, innerKeyHash, k.f())
        cz.a(restartable, k.g())
        cz.a(restartable, innerMaterialized, k.c())
        // boxScope.a with f_2.e() is applied to both the text and icon modifiers.
        val boxScope = F.a
        when (state) {
            ValidationState.Required -> {
                restartable.b(139713931)
                // For Required, the requiredLabel string is shown in the content colour, styled by
                // l() from dV.b, with 8 on both sides through bc.a.
                val label = X.a(Strings.requiredLabel, restartable, 0)
                val style = dV.b(restartable, dV.b).l()
                val labelModifier = bc.a(z.b, g.c(8.0f), 0.0f, g.c(8.0f), 0.0f, 10)
                ik.a(
                    label, boxScope.a(labelModifier, f_2.e()), content, null, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, style, restartable, 0, 0, 131064
                )
                restartable.i()
            }
            ValidationState.Ok -> {
                restartable.b(140141917)
                // For Ok, the okIcon drawable is sized by bx.c with 20 and then bc.a with 2, and
                // shown in the content colour.
                val icon: androidx.compose.ui.h.d.b = q.a(Drawables.okIcon, restartable, 0)
                val iconModifier = bc.a(bx.c(z.b, g.c(20.0f)), g.c(2.0f))
                dI.a(
                    icon, null, boxScope.a(iconModifier, f_2.e()), content, restartable,
                    0x30 or ComposeStability.PAINTER, 0
                )
                restartable.i()
            }
            else -> {
                // ReadOnly and None land here and add only an empty keyed pair.
                restartable.b(140573902)
                restartable.i()
            }
        }
        // Closes the inner node first and then the outer one, the reverse of the order they were
        // opened.
        restartable.r()
        restartable.r()
    } else {
        restartable.n()
    }
    val scope: bO? = restartable.m()
    if (scope != null) {
        // Captured after defaulting, while defaults goes through unchanged, so the re-run sets z.b
        // again.
        val finalModifier = boxModifier
        // Re-invokes with the same state, with bit 0 turned on through changed or 1.
        scope.a { nextComposer: s, _: Int ->
            ValidationLabel(finalModifier, state, nextComposer, br.a(changed or 1), defaults)
        }
    }
}
