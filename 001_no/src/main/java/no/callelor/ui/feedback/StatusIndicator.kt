/*
 * Picks one of three outputs by status. Null passes the modifier to bM.a. True passes the thumbUp
 * drawable to dI.a, sized through bx.a with 48 and coloured by successColor. False passes a retry
 * click handler to V.a, with failureButtonColors and ComposableHolder's lambda. All three
 * parameters are folded into a dirty mask first, the body is skipped when all are equal, and a
 * scope lambda re-invokes the function with the same arguments.
 */
package no.callelor.ui.feedback

import androidx.compose.b.e.bM
import androidx.compose.b.e.bx
import androidx.compose.d.bO
import androidx.compose.d.br
import androidx.compose.d.s
import androidx.compose.d.t
import androidx.compose.material3.Q
import androidx.compose.material3.V
import androidx.compose.material3.dI
import androidx.compose.material3.dV
import androidx.compose.ui.x.g
import androidx.compose.ui.z

import no.callelor.theme.ButtonColorDefaults

import org.jetbrains.a.a.q

import resources.Drawables
import resources.thumbUp

import obfshim.*
import unnamed.successColor

fun StatusIndicator(status: Boolean?, modifier: z, onRetry: Function0<Unit>, composer: s, changed: Int) {
    val restartable = composer.c(-2116313919)
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty = dirty or (if (restartable.b(status)) 4 else 2)
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartable.b(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        // onRetry is tested with c() rather than b(); 256 marks it as changed and 128 as equal.
        dirty = dirty or (if (restartable.c(onRetry)) 256 else 128)
    }
    // Masking with 0x93 keeps bit 0 and each parameter's "equal" bit. The value 146 is 128 + 16 +
    // 2, so the body is skipped only when all three are equal and bit 0 is clear.
    if (restartable.a((dirty and 0x93) != 146, dirty and 1)) {
        if (status == null) {
            // Each branch opens b() with its own key and closes it with i(), so every path keeps a
            // balanced pair.
            restartable.b(-1282882482)
            // Shifting by 3 moves the modifier's bits into bM.a's first slot; for example, 32
            // becomes 4.
            bM.a(modifier, restartable, 0xe and (dirty shr 3))
            restartable.i()
        } else if (status) {
            restartable.b(-1282800828)
            val icon: androidx.compose.ui.h.d.b = q.a(Drawables.thumbUp, restartable, 0)
            val iconModifier = bx.a(modifier, g.c(48.0f))
            dI.a(
                icon, "", iconModifier, successColor(dV.a(restartable, dV.b), restartable, 0), restartable,
                0x30 or ComposeStability.PAINTER, 0
            )
            restartable.i()
        } else {
            restartable.b(-1282485527)
            val containerColors = ButtonColorDefaults.failureButtonColors(Q.a, restartable, 48)
            // The click handler is remembered until onRetry changes
            val invalid = (dirty and 0x380) == 256
            val cached = restartable.t()
            val onClick: Function0<Unit>
            // invalid holds only when onRetry was reported changed (256). Otherwise the stored
            // lambda is reused, unless the slot holds t.a()'s value, in which case a new lambda is
            // stored.
            if (!invalid && cached !== t.a()) {
                onClick = cached as Function0<Unit>
            } else {
                val created: Function0<Unit> = { onRetry.invoke() }
                restartable.a(created as Any)
                onClick = created
            }
            // 0x70 and dirty forwards the modifier's bits unchanged, because modifier is also
            // V.a's second argument.
            V.a(
                onClick, modifier, false, null, containerColors, null, null, null, null,
                ComposableHolder.composableLambda, restartable, 0x30000000 or (0x70 and dirty), 492
            )
            restartable.i()
        }
    } else {
        restartable.n()
    }
    val scope: bO? = restartable.m()
    if (scope != null) {
        // Re-invokes with the same arguments, with bit 0 turned on through changed or 1.
        scope.a { nextComposer: s, _: Int ->
            StatusIndicator(status, modifier, onRetry, nextComposer, br.a(changed or 1))
        }
    }
}
