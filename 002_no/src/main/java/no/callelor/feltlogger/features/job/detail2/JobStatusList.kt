/*
 * Renders a JobState. JobStatusList picks a branch by the state's type: a GroupState goes to
 * JobItemRow with its selected item and item list, a LoadingState goes to B.a with only the
 * modifier, and any other state throws. JobItemRow stores one Boolean holder for the dropdown in
 * the composer and shares it with three lambdas. The row click sets it to true, dismissing the
 * menu sets it to false, and choosing an entry sends PickFilter(item) to onClick and then sets it
 * to false. Each composable function registers a restart lambda that calls itself again with the
 * same arguments.
 */
package no.callelor.feltlogger.features.job.detail2

import unnamed.ThemeColors
import androidx.compose.b.af
import androidx.compose.b.e.B
import androidx.compose.b.e.bc
import androidx.compose.b.e.bs
import androidx.compose.b.e.bu
import androidx.compose.b.e.bv
import androidx.compose.b.e.bx
import androidx.compose.b.v
import androidx.compose.d.H
import androidx.compose.d.aR
import androidx.compose.d.bO
import androidx.compose.d.br
import androidx.compose.d.cf
import androidx.compose.d.cz
import androidx.compose.d.s
import androidx.compose.d.t
import androidx.compose.material3.dV
import androidx.compose.material3.gx
import androidx.compose.material3.ik
import androidx.compose.ui.e_2
import androidx.compose.ui.l.av
import androidx.compose.ui.s_2
import androidx.compose.ui.w.a.M
import androidx.compose.ui.w.ax
import androidx.compose.ui.w.f.r
import androidx.compose.ui.z
import no.callelor.feltlogger.features.job.model.GroupState
import no.callelor.feltlogger.features.job.model.JobAction
import no.callelor.feltlogger.features.job.model.JobItem
import no.callelor.feltlogger.features.job.model.JobState
import no.callelor.feltlogger.features.job.model.LoadingState
import no.callelor.feltlogger.features.job.model.PickFilter
import org.jetbrains.a.a.X
import app.resources.DefaultHolder
import app.resources.filterLabel
import app.resources.RequestFactory
import obfshim.*
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** [JobStatusList] for clean callers, on the current composer. */
@JvmName("jobStatusListOnCurrentComposer") @Composable fun JobStatusList(modifier: z, state: JobState, onClick: (JobAction) -> Unit) = JobStatusList(modifier, state, onClick, currentComposer, 0)

/**
 * Each parameter has a two-bit slot in changed and dirty: modifier uses 2/4, state uses 16/32 and
 * onClick uses 128/256. A slot is filled here only when the caller passed zero in it.
 */
fun JobStatusList(
    modifier: z,
    state: JobState,
    onClick: Function1<JobAction, Any>,
    composer: s,
    changed: Int,
) {
    val group: s = composer.c(830869400)
    var dirty: Int = changed
    // ORs in 4 when group.b(modifier) returns true and 2 when it returns false. The next two
    // checks do the same for state and onClick.
    if (changed and 6 == 0) {
        dirty = dirty or if (group.b(modifier)) 4 else 2
    }
    if (changed and 48 == 0) {
        dirty = dirty or if (group.b(state)) 32 else 16
    }
    if (changed and 384 == 0) {
        dirty = dirty or if (group.c(onClick)) 256 else 128
    }
    // 147 selects bit 0 and the low bit of each slot, and 146 is the same without bit 0. So the
    // body is skipped only when every slot holds its low value: 2|16|128 = 146, and 146 and 147 =
    // 146. With onClick at 256, dirty = 274, and 274 and 147 = 18, so the body runs.
    if (group.a(dirty and 147 != 146, dirty and 1)) {
        when (state) {
            is GroupState -> {
                group.b(533954399)
                JobItemRow(
                    modifier,
                    state.selected,
                    state.items,
                    onClick,
                    group,
                    (0xE and dirty) or (0x1C00 and (dirty shl 3))
                )
                group.i()
            }
            is LoadingState -> {
                group.b(534090117)
                B.a(modifier, group, 0xE and dirty)
                group.i()
            }
            else -> {
                group.b(-398419167)
                group.i()
                // Reached only when the state is neither a GroupState nor a LoadingState. The b/i
                // pair still runs before the throw.
                throw NoWhenBranchMatchedException()
            }
        }
    } else {
        group.n()
    }
    // The restart lambda passes changed or 1 through br.a, which sets bit 0. Bit 0 is the value
    // that the dirty and 1 argument reads.
    val restartScope: bO? = group.m()
    if (restartScope != null) {
        restartScope.a { restartComposer: s, _: Int ->
            JobStatusList(modifier, state, onClick, restartComposer, br.a(changed or 1))
        }
    }
}

/**
 * Slots are modifier 2/4, item 16/32, items 128/256 and onClick 1024/2048. The item argument
 * receives the group's selected item, which is shown in the row, while items fills the menu.
 */
private fun JobItemRow(
    modifier: z,
    item: JobItem,
    items: List<JobItem>,
    onClick: Function1<JobAction, Any>,
    composer: s,
    changed: Int,
) {
    val group: s = composer.c(1548470575)
    var dirty: Int = changed
    if (changed and 6 == 0) {
        dirty = dirty or if (group.b(modifier)) 4 else 2
    }
    if (changed and 48 == 0) {
        dirty = dirty or if (group.b(item)) 32 else 16
    }
    if (changed and 384 == 0) {
        dirty = dirty or if (group.b(items)) 256 else 128
    }
    if (changed and 3072 == 0) {
        dirty = dirty or if (group.c(onClick)) 2048 else 1024
    }
    // 1171 is 1024+128+16+2+1. As in JobStatusList, the body is skipped only when all four slots
    // hold their low value, which is 1170.
    if (group.a(dirty and 1171 != 1170, dirty and 1)) {
        // Remembered expanded state of the dropdown
        val cachedState: Any? = group.t()
        val expanded: aR<Boolean>
        // When group.t() returns the t.a() value, a new holder starting at false is built and
        // handed to group.a. Otherwise the returned value is cast and used as the same holder.
        if (cachedState === t.a()) {
            val newState: aR<Boolean> = cf.a(false, null, 2, null)
            group.a(newState)
            expanded = newState
        } else {
            expanded = cachedState as aR<Boolean>
        }

        // Box node filling the width
        val boxModifier: z = bx.a(modifier, 0.0F, 1)
        val boxAlignment: e_2 = androidx.compose.ui.f_2.a()
        val boxPolicy: av = B.a(boxAlignment, false)
        val boxKeyHash: Int = androidx.compose.d.m.d(group, 0).hashCode()
        val boxLocals: H = group.u()
        val boxMaterialized: z = s_2.a(group, boxModifier)
        val boxFactory = androidx.compose.ui.o.k_2.a()
        // The box and the row below follow the same sequence. They call p, then group.a(factory)
        // when group.b() is true and q otherwise, then five cz.a calls for the policy, the locals,
        // the key hash, a k_2.g() entry and the materialized modifier. The box's sequence is
        // matched by the last group.r() after the menu.
        if (group.a() !is androidx.compose.d.c_2) {
            androidx.compose.d.m.a()
        }
        group.p()
        if (group.b()) {
            group.a(boxFactory)
        } else {
            group.q()
        }
        cz.a(group, boxPolicy, androidx.compose.ui.o.k_2.e())
        cz.a(group, boxLocals, androidx.compose.ui.o.k_2.d())
        cz.a(group, boxKeyHash, androidx.compose.ui.o.k_2.f())
        cz.a(group, androidx.compose.ui.o.k_2.g())
        cz.a(group, boxMaterialized, androidx.compose.ui.o.k_2.c())

        // Clickable row that opens the dropdown
        val rowBaseModifier: z = bx.a(z.b, 0.0F, 1)
        val cachedExpand: Any? = group.t()
        val expandAction: Any?
        if (cachedExpand === t.a()) {
            val newAction: Function0<Unit> = { expand(expanded) }
            group.a(newAction as Any)
            expandAction = newAction
        } else {
            expandAction = cachedExpand
        }
        val rowModifier: z = bc.a(
            af.a(rowBaseModifier, false, null, null, null, expandAction as Function0<Unit>, 15),
            androidx.compose.ui.x.g_2.c(16.0F)
        )
        val rowArrangement = androidx.compose.b.e.e.g() as androidx.compose.b.e.p
        val rowAlignment = androidx.compose.ui.f_2.k()
        val rowPolicy: av = bs.a(rowArrangement, rowAlignment, group, 54)
        val rowKeyHash: Int = androidx.compose.d.m.d(group, 0).hashCode()
        val rowLocals: H = group.u()
        val rowMaterialized: z = s_2.a(group, rowModifier)
        val rowFactory = androidx.compose.ui.o.k_2.a()
        if (group.a() !is androidx.compose.d.c_2) {
            androidx.compose.d.m.a()
        }
        group.p()
        if (group.b()) {
            group.a(rowFactory)
        } else {
            group.q()
        }
        cz.a(group, rowPolicy, androidx.compose.ui.o.k_2.e())
        cz.a(group, rowLocals, androidx.compose.ui.o.k_2.d())
        cz.a(group, rowKeyHash, androidx.compose.ui.o.k_2.f())
        cz.a(group, androidx.compose.ui.o.k_2.g())
        cz.a(group, rowMaterialized, androidx.compose.ui.o.k_2.c())
        val rowScope: bu = bv.a

        // The row shows the filterLabel text in the colour from ThemeColors.labelColor, followed
        // by the selected item's title.
        val label: String = X.a(DefaultHolder.filterLabel, group, 0)
        val labelColor: Long = ThemeColors.labelColor(dV.a(group, dV.b), group, 0)
        val labelStyle: ax = dV.b(group, dV.b).m()
        ik.a(
            label,
            null,
            labelColor,
            null,
            0L,
            null,
            M.f(),
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            labelStyle,
            group,
            1572864,
            0,
            131002
        )
        // The title's modifier passes 1.0F to ComposeScopeCalls.weight on the row scope and then
        // passes 16 through g_2.c to bc.a.
        val itemModifier: z = bc.a(
            ComposeScopeCalls.weight(rowScope, z.b, 1.0F, false, 2, null),
            androidx.compose.ui.x.g_2.c(16.0F),
            0.0F,
            0.0F,
            0.0F,
            14
        )
        val itemStyle: ax = dV.b(group, dV.b).m()
        ik.a(
            item.title,
            itemModifier,
            0L,
            null,
            0L,
            null,
            null,
            null,
            0L,
            null,
            r.d(r.g()),
            0L,
            0,
            false,
            0,
            0,
            null,
            itemStyle,
            group,
            0,
            0,
            130044
        )
        // This matches the row's sequence, so the menu that follows belongs to the box and not to
        // the row.
        group.r()

        // Dropdown with the selectable items
        val isOpen: Boolean = isExpanded(expanded)
        val offsetX: Float = androidx.compose.ui.x.g_2.c(16.0F)
        val offsetY: Float = androidx.compose.ui.x.g_2.c(0.0F)
        // Packs two Floats into one Long, with offsetX's raw bits in the high 32 bits and
        // offsetY's in the low 32 bits. The 0xFFFFFFFF mask is needed because toLong sign-extends
        // a negative Int, which would otherwise overwrite the high half.
        val menuOffset: Long = androidx.compose.ui.x.j_2.e(
            (offsetX.toRawBits().toLong() shl 32) or (offsetY.toRawBits().toLong() and 0xFFFFFFFFL)
        )
        val menuModifier: z = v.a(z.b, dV.a(group, dV.b).p(), null, 2)
        val cachedCollapse: Any? = group.t()
        val collapseAction: Any?
        if (cachedCollapse === t.a()) {
            val newAction: Function0<Unit> = { collapse(expanded) }
            group.a(newAction as Any)
            collapseAction = newAction
        } else {
            collapseAction = cachedCollapse
        }
        // The content lambda, keyed 1478784090, passes items, onClick and the same expanded holder
        // to JobItemList. This lets a chosen entry also close the menu.
        gx.a(
            isOpen,
            collapseAction as Function0<Unit>,
            menuModifier,
            menuOffset,
            null,
            null,
            null,
            0L,
            0.0F,
            0.0F,
            null,
            androidx.compose.d.d.j_2.a(
                1478784090,
                true,
                { menuScope: androidx.compose.b.e.M, menuComposer: s, menuChanged: Int ->
                    JobItemList(items, onClick, expanded, menuScope, menuComposer, menuChanged)
                },
                group,
                54
            ) as Function3<androidx.compose.b.e.M, s, Int, Unit>,
            group,
            3120,
            48,
            2032
        )
        group.r()
    } else {
        group.n()
    }
    val restartScope: bO? = group.m()
    if (restartScope != null) {
        restartScope.a { restartComposer: s, _: Int ->
            JobItemRow(modifier, item, items, onClick, restartComposer, br.a(changed or 1))
        }
    }
}

/**
 * Shows the item's title through ik.a. Like the other functions, it calls composer.n instead when
 * the low two bits of changed equal 2.
 */
private fun ItemTitle(item: JobItem, composer: s, changed: Int) {
    if (composer.a(changed and 3 != 2, changed and 1)) {
        ik.a(
            item.title,
            null,
            0L,
            null,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            0,
            0,
            262142
        )
    } else {
        composer.n()
    }
}

private fun JobItemList(
    items: List<JobItem>,
    onClick: Function1<JobAction, Any>,
    expanded: aR<Boolean>,
    scope: androidx.compose.b.e.M,
    composer: s,
    changed: Int,
) {
    // 17 selects bit 0 and the low bit of the first slot. The body is skipped only when changed
    // and 17 equals 16.
    if (composer.a(changed and 17 != 16, changed and 1)) {
        // Emits one gx.a entry per item, in list order. An empty list emits no entries, and the
        // index is ignored.
        items.forEachIndexed { _, listItem ->
            val title = androidx.compose.d.d.j_2.a(
                -446899024,
                true,
                { titleComposer: s, titleChanged: Int -> ItemTitle(listItem, titleComposer, titleChanged) },
                composer,
                54
            ) as Function2<s, Int, Unit>
            // Using or instead of || means composer.b runs for both onClick and listItem on every
            // pass. A true result from either call replaces the cached click lambda.
            val invalid: Boolean = composer.b(onClick) or composer.b(listItem)
            val cachedClick: Any? = composer.t()
            val clickAction: Any?
            if (invalid || cachedClick === t.a()) {
                val newAction: Function0<Unit> = { onItemClicked(onClick, listItem, expanded) }
                composer.a(newAction as Any)
                clickAction = newAction
            } else {
                clickAction = cachedClick
            }
            gx.a(
                title,
                clickAction as Function0<Unit>,
                z.b,
                null,
                null,
                false,
                null,
                null,
                null,
                composer,
                390,
                504
            )
        }
    } else {
        composer.n()
    }
}

/**
 * Sends the pick first and then closes the menu. The value returned by onClick is discarded.
 */
private fun onItemClicked(onClick: Function1<JobAction, Any>, item: JobItem, expanded: aR<Boolean>) {
    onClick(PickFilter(item))
    setExpanded(expanded, false)
}

private fun expand(expanded: aR<Boolean>) {
    setExpanded(expanded, true)
}

private fun collapse(expanded: aR<Boolean>) {
    setExpanded(expanded, false)
}

/**
 * This function and setExpanded are the only places that read or write the dropdown holder.
 */
private fun isExpanded(expanded: aR<Boolean>): Boolean {
    return expanded.b()
}

private fun setExpanded(expanded: aR<Boolean>, value: Boolean) {
    expanded.a(value)
}
