/*
 * Renders the list row at a given index. It derives dirty bits for itemScope (4 or 2) and index
 * (32 or 16), then looks up items[index]. It then calls renderPickItem with onSelect between a
 * composer.b and composer.i() pair.
 */
package no.callelor.feltlogger.features.job.pickclient.ui

import androidx.compose.b.f.c_2
import androidx.compose.d.s
import no.callelor.feltlogger.features.job.pickclient.ui.model.PickClientIntent
import no.callelor.feltlogger.features.job.pickclient.ui.model.PickItem
import obfshim.*

class PickItemRow(
    private val items: List<PickItem>,
    private val onSelect: (PickClientIntent) -> Unit
) : (c_2, Int, s, Int) -> Unit {
    override fun invoke(itemScope: c_2, index: Int, composer: s, changed: Int) {
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = dirty or (if (composer.b(itemScope)) 4 else 2)
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.d(index)) 32 else 16)
        }
        // 0x93 keeps bits 0, 1, 4 and 7. The first argument is false only for 146: both pairs
        // unchanged, bit 7 set and bit 0 clear.
        if (composer.a(
                (dirty and 0x93) != 146,
                dirty and 1
            )
        ) {
            val item = items[index]
            val itemDirty = (dirty and 0xe) or (dirty and 0x70)

            composer.b(-2046720535)
            // itemDirty is at most 0x7E, so shifting by 6 leaves 0 or 1, and masking with 0xE
            // gives 0; renderPickItem therefore probes item and onSelect itself.
            renderPickItem(item, onSelect, composer, (itemDirty shr 6) and 0xe)
            composer.i()
        } else {
            composer.n()
        }
    }
}
