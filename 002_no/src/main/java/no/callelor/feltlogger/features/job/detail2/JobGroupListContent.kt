/*
 * Draws one group of the list by index: invoke reads groups[index] and, depending on expanded,
 * either passes a padded modifier and GroupHeaderContent to ag.b, or builds a node holding
 * JobItemCard and, for every group but the last of summary.groups, an AppIcon. Each layout keeps
 * its click handler in the composer through composer.t() and composer.a(handler), so one Function0
 * is reused across calls until invalid is true.
 */
package no.callelor.feltlogger.features.job.detail2

import androidx.compose.b.af
import androidx.compose.b.e.B
import androidx.compose.b.e.E
import androidx.compose.b.e.F
import androidx.compose.b.e.bc
import androidx.compose.b.e.bx
import androidx.compose.b.f.c_2
import androidx.compose.d.cz
import androidx.compose.d.d.j_2
import androidx.compose.d.m
import androidx.compose.d.s
import androidx.compose.material3.ab
import androidx.compose.material3.ag
import androidx.compose.ui.o.k_2
import androidx.compose.ui.s_2
import androidx.compose.ui.x.g_2
import androidx.compose.ui.z
import no.callelor.design.compose.components.list.icons.AppIcon
import no.callelor.feltlogger.jobitemui.JobItemCard
import no.callelor.feltlogger.features.job.model.JobCheckItem
import no.callelor.feltlogger.features.job.model.JobGroup
import obfshim.*

class JobGroupListContent(
    private val groups: List<JobGroup>,
    private val expanded: Boolean,
    private val onGroupClick: (JobGroup) -> Unit,
    private val highlighted: Boolean,
    private val summary: JobCheckItem,
) : Function4<c_2, Int, s, Int, Unit> {
    override fun invoke(
        lazyItemScope: c_2,
        index: Int,
        composer: s,
        changed: Int,
    ) {
        var dirty = changed
        // Only when both bits of mask 6 are clear does composer.b(lazyItemScope) fill that slot,
        // adding 4 on true and 2 on false; the 0x30 slot is filled the same way from
        // composer.d(index) with 32 or 16.
        if (changed and 6 == 0) {
            dirty = dirty or (if (composer.b(lazyItemScope)) 4 else 2)
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or (if (composer.d(index)) 32 else 16)
        }
        // dirty and 0x93 keeps bits 0, 1, 4 and 7: dirty = 2 + 16 + 128 gives 146 and passes
        // false, while 4 + 16 + 128 gives 148 and passes true; a false result from composer.a
        // leads to composer.n() instead of the body.
        if (composer.a(dirty and 0x93 != 146, dirty and 1)) {
            val group = groups[index]
            // Keeps only bits 1-3 and 4-6 of dirty, so for dirty = 0x93, dirtyItem is 0x02 or 0x10
            // = 0x12.
            val dirtyItem = dirty and 0xe or (dirty and 0x70)
            composer.b(-1585317093)
            if (expanded) {
                composer.b(-1585331106)
                val modifier = androidx.compose.ui.e.f_2.a(
                    ComposeScopeCalls.animateItem(
                        lazyItemScope,
                        bx.a(
                            bc.a(
                                bc.a(z.b, g_2.c(16f), 0f, 2),
                                0f, 0f, 0f, g_2.c(16f), 7,
                            ),
                            0f,
                            1,
                        ),
                        null, null, null, 7, null,
                    ),
                    ab.c(composer, ab.b),
                )
                // The click handler is only rebuilt when the callback or the group changed.
                val invalid = composer.b(onGroupClick) or
                    (((dirtyItem and 0x380) xor 0x180) > 256 && composer.b(group) || (dirtyItem and 0x180) == 256)
                // In invalid, dirtyItem has no bits from 0x80 up, so (0 xor 0x180) = 384 exceeds
                // 256 and composer.b(group) is always evaluated.
                var onClick: Any? = composer.t()
                // A new handler is stored only when invalid is true or composer.t() returned
                // androidx.compose.d.t.a(); otherwise the cached object is reused as is.
                if (invalid || onClick === androidx.compose.d.t.a()) {
                    val handler: Any = GroupHeaderClickHandler(onGroupClick, group)
                    composer.a(handler)
                    onClick = handler
                }
                // The cast throws ClassCastException unless the object cached at this position is
                // a Function0.
                @Suppress("UNCHECKED_CAST")
                val onClickAction = onClick as Function0<Unit>
                ag.b(
                    af.a(modifier, false, null, null, null, onClickAction, 15),
                    null, null, null, null,
                    j_2.a(1468572898, true, GroupHeaderContent(group, highlighted), composer, 54),
                    composer,
                    196608,
                    30,
                )
                composer.i()
            } else {
                composer.b(-1584698210)
                val modifier = androidx.compose.ui.e.f_2.a(
                    ComposeScopeCalls.animateItem(lazyItemScope, bx.a(z.b, 0f, 1), null, null, null, 7, null),
                    ab.c(composer, ab.b),
                )
                // The click handler is only rebuilt when the callback or the group changed.
                val invalid = composer.b(onGroupClick) or
                    (((dirtyItem and 0x380) xor 0x180) > 256 && composer.b(group) || (dirtyItem and 0x180) == 256)
                var onClick: Any? = composer.t()
                if (invalid || onClick === androidx.compose.d.t.a()) {
                    val handler: Any = GroupRowClickHandler(onGroupClick, group)
                    composer.a(handler)
                    onClick = handler
                }
                @Suppress("UNCHECKED_CAST")
                val onClickAction = onClick as Function0<Unit>
                val clickableModifier = af.a(modifier, false, null, null, null, onClickAction, 15)
                val measurePolicy = B.a(androidx.compose.ui.f_2.a(), false)
                val compositeKeyHash = m.d(composer, 0).hashCode()
                val localMap = composer.u()
                val materializedModifier = s_2.a(composer, clickableModifier)
                val nodeFactory = k_2.a()
                // m.a() runs before any node work whenever composer.a() is not an
                // androidx.compose.d.c_2.
                if (composer.a() !is androidx.compose.d.c_2) {
                    m.a()
                }
                composer.p()
                // composer.b() picks composer.a(nodeFactory) or composer.q(); the five cz.a calls
                // below run on either path.
                if (composer.b()) {
                    composer.a(nodeFactory)
                } else {
                    composer.q()
                }
                cz.a(composer, measurePolicy, k_2.e())
                cz.a(composer, localMap, k_2.d())
                cz.a(composer, compositeKeyHash, k_2.f())
                cz.a(composer, k_2.g())
                cz.a(composer, materializedModifier, k_2.c())
                val boxScope = F.a as E
                JobItemCard(group.item, highlighted, composer, 0)
                // With three groups in summary.groups, indices 0 and 1 get AppIcon and index 2
                // does not; both branches still make one composer.b/composer.i pair, each with its
                // own key.
                if (index != summary.groups.lastIndex) {
                    composer.b(418496329)
                    AppIcon(boxScope.a(z.b, androidx.compose.ui.f_2.h()), 0f, false, composer, 0, 6)
                    composer.i()
                } else {
                    composer.b(418707749)
                    composer.i()
                }
                // composer.r() ends what composer.p() began, then composer.i() closes the
                // collapsed branch.
                composer.r()
                composer.i()
            }
            composer.i()
        } else {
            // On this path groups is never read, so an out-of-range index does not throw.
            composer.n()
        }
    }
}
