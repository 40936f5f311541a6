/*
 * Builds one node from measurePolicy and the resolved modifier, and hands it two things: the
 * Drawables.info resource, through q.a to dI.a, and the message, through ik.a with 8 on both sides
 * via bc.a. The message and modifier are first folded into a dirty bitmask, and the whole body is
 * skipped when both are reported equal. Afterwards the function registers itself with the scope
 * from restartable.m(), so a later run repeats it with the same arguments.
 */
package no.callelor.ui.feedback

import androidx.compose.b.e.bc
import androidx.compose.b.e.bs
import androidx.compose.b.e.e
import androidx.compose.d.bO
import androidx.compose.d.br
import androidx.compose.d.cz
import androidx.compose.d.m
import androidx.compose.d.s
import androidx.compose.material3.dI
import androidx.compose.material3.ik
import androidx.compose.ui.f_2
import androidx.compose.ui.o.k
import androidx.compose.ui.s_2
import androidx.compose.ui.x.g
import androidx.compose.ui.z

import org.jetbrains.a.a.q

import resources.Drawables
import resources.info
import obfshim.*

fun MessageBanner(message: String, modifier: z?, composer: s, changed: Int, defaults: Int) {
    // Reassigned when defaulted, so that the restart lambda at the end captures the resolved
    // modifier.
    var rowModifier = modifier
    val restartable = composer.c(-1423195016)
    var dirty = changed
    if ((changed and 6) == 0) {
        // 4 marks the message as different from last time and 2 marks it as equal; for example, an
        // unchanged message leaves 2 in bits 1 to 3.
        dirty = dirty or (if (restartable.b(message)) 4 else 2)
    }
    // Bit 2 of defaults means the modifier was not supplied
    if ((defaults and 2) != 0) {
        dirty = dirty or 48
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartable.b(rowModifier)) 32 else 16)
    }
    // Masking with 0x13 keeps bit 0 and the "equal" bits of both parameters. A result of 18 (2 +
    // 16) means both are equal and bit 0 is clear, so the body is skipped. The restart lambda
    // turns bit 0 on through changed or 1.
    if (restartable.a((dirty and 0x13) != 18, dirty and 1)) {
        if ((defaults and 2) != 0) {
            rowModifier = bc.a(z.b, 0.0f, 0.0f, 0.0f, g.c(16.0f), 7)
        }
        val verticalAlignment = f_2.k()
        // Shifting dirty right by 3 moves the modifier's bits into the lowest slot. A changed
        // modifier (32) gives 4, so rowChanged is 0x184, and rowChanged shr 3 is 0x30, the value
        // measurePolicy receives.
        val rowChanged = 0x180 or (0xe and (dirty shr 3))
        val measurePolicy = bs.a(e.a(), verticalAlignment, restartable, (0xe and (rowChanged shr 3)) or (0x70 and (rowChanged shr 3)))
        val compositeKeyHash = m.d(restartable, 0).hashCode()
        val localMap = restartable.u()
        val materialized = s_2.a(restartable, rowModifier)
        val factory = k.a()
        if (restartable.a() !is androidx.compose.d.c) {
            m.a()
        }
        // This p() is paired with the r() after ik.a; dI.a and ik.a are called between the two, so
        // the pair must stay around them.
        restartable.p()
        // When b() is true the node is made from factory; otherwise q() is called instead.
        if (restartable.b()) {
            restartable.a(factory)
        } else {
            restartable.q()
        }
        cz.a(restartable, measurePolicy, k.e())
        cz.a(restartable, localMap, k.d())
        cz.a(restartable, compositeKeyHash, k.f())
        cz.a(restartable, k.g())
        cz.a(restartable, materialized, k.c())

        dI.a(q.a(Drawables.info, restartable, 0), null, null, 0L, restartable, 0x30 or ComposeStability.PAINTER, 12)

        // The flags take the message's bits through 0xe and dirty; for example, a changed message
        // (4) gives 0x34.
        ik.a(
            message, bc.a(z.b, g.c(8.0f), 0.0f, g.c(8.0f), 0.0f, 10), 0L, null, 0L, null, null, null, 0L, null,
            null, 0L, 0, false, 0, 0, null, null, restartable, 0x30 or (0xe and dirty), 0, 262140
        )
        restartable.r()
    } else {
        restartable.n()
    }
    val scope: bO? = restartable.m()
    if (scope != null) {
        // Captured after defaulting, while defaults is passed on unchanged, so the re-run rebuilds
        // the same default modifier.
        val finalModifier = rowModifier
        scope.a { nextComposer: s, _: Int ->
            MessageBanner(message, finalModifier, nextComposer, br.a(changed or 1), defaults)
        }
    }
}
