/*
 * Draws one task row by index: invoke reads items[index], builds a padded animateItem modifier,
 * and passes it with a composer-cached JobItemClickHandler to af.a, then gives ag.b that modifier
 * and ItemCardContent(item). The dirty-bit checks match those in JobGroupListContent, so
 * composer.n() runs instead of the body when composer.a returns false.
 */
package no.callelor.feltlogger.features.job.detail2

import androidx.compose.b.af
import androidx.compose.b.e.bc
import androidx.compose.b.e.bx
import androidx.compose.b.f.c_2
import androidx.compose.d.d.j_2
import androidx.compose.d.s
import androidx.compose.material3.ab
import androidx.compose.material3.ag
import androidx.compose.ui.x.g_2
import androidx.compose.ui.z
import no.callelor.feltlogger.features.job.model.JobTask
import obfshim.*

class JobItemRowContent(
    private val items: List<JobTask>,
    private val onItemClick: (JobTask) -> Unit,
) : Function4<c_2, Int, s, Int, Unit> {
    override fun invoke(
        lazyItemScope: c_2,
        index: Int,
        composer: s,
        changed: Int,
    ) {
        var dirty = changed
        if (changed and 6 == 0) {
            dirty = dirty or (if (composer.b(lazyItemScope)) 4 else 2)
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or (if (composer.d(index)) 32 else 16)
        }
        // For dirty = 2 + 16 + 128 the masked value is 146 and the first argument is false; any
        // other setting of bits 0, 1, 4 and 7 gives true.
        if (composer.a(dirty and 0x93 != 146, dirty and 1)) {
            val item = items[index]
            val dirtyItem = dirty and 0xe or (dirty and 0x70)
            composer.b(1991445188)
            // Only index 0 passes g_2.c(8f) to the middle bc.a call; every later index passes
            // g_2.c(0f), while the 16f and the last 8f are the same for all rows.
            val modifier = androidx.compose.ui.e.f_2.a(
                ComposeScopeCalls.animateItem(
                    lazyItemScope,
                    bx.a(
                        bc.a(
                            bc.a(
                                bc.a(z.b, g_2.c(16f), 0f, 2),
                                0f,
                                if (index == 0) g_2.c(8f) else g_2.c(0f),
                                0f,
                                0f,
                                13,
                            ),
                            0f, 0f, 0f, g_2.c(8f), 7,
                        ),
                        0f,
                        1,
                    ),
                    null, null, null, 7, null,
                ),
                ab.c(composer, ab.b),
            )
            // The click handler is only rebuilt when the callback or the item changed.
            val invalid = composer.b(onItemClick) or
                (((dirtyItem and 0x380) xor 0x180) > 256 && composer.b(item) || (dirtyItem and 0x180) == 256)
            var onClick: Any? = composer.t()
            // The handler is rebuilt when invalid is true or composer.t() returned
            // androidx.compose.d.t.a(); as dirtyItem has no bits from 0x80 up, composer.b(item) is
            // always evaluated.
            if (invalid || onClick === androidx.compose.d.t.a()) {
                val handler: Any = JobItemClickHandler(onItemClick, item)
                composer.a(handler)
                onClick = handler
            }
            @Suppress("UNCHECKED_CAST")
            val onClickAction = onClick as Function0<Unit>
            ag.b(
                af.a(modifier, false, null, null, null, onClickAction, 15),
                null, null, null, null,
                j_2.a(-1876881797, true, ItemCardContent(item), composer, 54),
                composer,
                196608,
                30,
            )
            composer.i()
        } else {
            // items is not read on this path, so an out-of-range index does not throw.
            composer.n()
        }
    }
}
