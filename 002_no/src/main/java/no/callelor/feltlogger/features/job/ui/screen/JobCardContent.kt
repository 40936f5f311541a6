/*
 * Renders one list entry at a given index. It looks up the Incident, then reuses or rebuilds a
 * click lambda that calls onClick with that incident. It passes that lambda to ag.a, together with
 * a JobDetailsContent for the same incident. When composer.a returns false, it calls composer.n
 * instead.
 */
package no.callelor.feltlogger.features.job.ui.screen

import androidx.compose.b.e.M
import androidx.compose.b.f.a.r
import androidx.compose.d.d.j_2
import androidx.compose.d.s
import androidx.compose.d.t
import androidx.compose.material3.ag
import no.callelor.feltlogger.features.job.incident.model.Incident
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4
import obfshim.*

class JobCardContent(
    private val items: List<Incident>,
    private val onClick: (Incident) -> Unit
) : Function4<r, Int, s, Int, Unit> {
    override fun invoke(
        lazyItemScope: r,
        index: Int,
        composer: s,
        changed: Int
    ) {
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = dirty or if (composer.b(lazyItemScope)) 4 else 2
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.d(index)) 32 else 16
        }
        // With changed = 0, dirty is 2 or 4 plus 16 or 32, so dirty and 0x93 never reaches 146 and
        // the first argument is true.
        if (composer.a((dirty and 0x93) != 146, dirty and 1)) {
            val item = items[index]
            val itemChanged = (0xe and dirty) or (0x70 and dirty)
            composer.b(431347118)
            // itemChanged holds no bits of 0x380, so the xor yields 384 > 256. This means
            // composer.b(item) is always evaluated, and the final == 256 test is false.
            val invalid = composer.b(onClick) or
                (((itemChanged and 0x380) xor 0x180) > 256 && composer.b(item) || (itemChanged and 0x180) == 256)
            val remembered = composer.t()
            val onCardClick: Any?
            if (!invalid && remembered !== t.a()) {
                onCardClick = remembered
            } else {
                val function: () -> Unit = {
                    onClick(item)
                }
                composer.a(function as Any)
                onCardClick = function
            }
            @Suppress("UNCHECKED_CAST")
            ag.a(
                onCardClick as () -> Unit, null, false, null, null, null, null, null,
                j_2.a(1086896029, true, JobDetailsContent(item), composer, 54) as Function3<M, s, Int, Unit>,
                composer, 100663296, 254
            )
            composer.i()
        } else {
            composer.n()
        }
    }
}
