/*
 * Shows the detail view of a measurement ticket from the view model's ui state and turns user taps
 * into view-model events. MeasurementTicketContent collects uiState and feeds its title and
 * subtitle to ScreenScaffold. The same state then passes through ScaffoldContent and StateContent
 * to DetailBody, which reads it as a MeasurementTicketDetail. DetailBody places the ticket's table
 * sections (MeasurementItems, then ItemRowContent with a collapsible DataTable) and its info items
 * (ItemsColumn, then ItemsColumnHeader, then ItemRow) side by side in the wide layout or one after
 * the other otherwise. Back sends Navigate(Back), while both the retry callback and the refresh
 * callback send Refresh. DetailBody creates one scroll state and one refresh state and shares them
 * between the content, the indicator and the scrollbar.
 */
package no.callelor.feltlogger.features.job.measurementticket.detail.screen

import androidx.compose.a.u
import androidx.compose.b.af
import androidx.compose.b.bQ
import androidx.compose.b.e.B
import androidx.compose.b.e.E
import androidx.compose.b.e.F
import androidx.compose.b.e.K
import androidx.compose.b.e.M
import androidx.compose.b.e.aW
import androidx.compose.b.e.bM
import androidx.compose.b.e.bY
import androidx.compose.b.e.bc
import androidx.compose.b.e.bs
import androidx.compose.b.e.bu
import androidx.compose.b.e.bv
import androidx.compose.b.e.bx
import androidx.compose.b.e.cn
import androidx.compose.b.e.e
import androidx.compose.c.J
import androidx.compose.d.aR
import androidx.compose.d.br
import androidx.compose.d.cf
import androidx.compose.d.cz
import androidx.compose.d.m
import androidx.compose.d.s
import androidx.compose.material3.ab
import androidx.compose.material3.ag
import androidx.compose.material3.dV
import androidx.compose.material3.ik
import androidx.compose.ui.f_2
import androidx.compose.ui.o.k_2
import androidx.compose.ui.s_2
import androidx.compose.ui.w.f.r
import androidx.compose.ui.x.C
import androidx.compose.ui.x.g_2
import androidx.compose.ui.z
import no.callelor.common.model.ScreenState
import no.callelor.common.model.BoxSettings as StateAction
import no.callelor.feltlogger.features.job.measurementticket.detail.MeasurementTicketDetailViewModel
import no.callelor.feltlogger.features.job.measurementticket.detail.model.InfoItem
import no.callelor.feltlogger.features.job.measurementticket.detail.model.MeasurementTicketDetail
import no.callelor.feltlogger.features.job.measurementticket.detail.model.Navigate
import no.callelor.feltlogger.features.job.measurementticket.detail.model.Refresh
import no.callelor.feltlogger.features.job.measurementticket.detail.model.TableSection
import no.callelor.feltlogger.features.navigation.destination.Back
import no.callelor.ui.compose.components.ExpandButtonKt
import no.callelor.ui.compose.components.screen.layout.ListDividerKt
import no.callelor.ui.core.compose.components.screen.ActionButtonKt as ScreenScaffoldKt
import no.callelor.ui.compose.components.screen.loading.StateContentKt
import no.callelor.ui.compose.components.scroll.ScrollbarKt
import no.callelor.ui.compose.components.state.FlowStateKt
import no.callelor.ui.compose.components.table.DataTableKt
import no.callelor.ui.compose.components.table.TableData
import no.callelor.results.TableScaling
import no.callelor.ui.compose.common.dimens.Dimens as Dimensions
import org.jetbrains.a.a.q
import unnamed.ColorSchemeExtensions
import obfshim.*

// Detail screen of a measurement ticket; in the wide layout the sections and the items are shown side by side.
fun MeasurementTicketContent(viewModel: MeasurementTicketDetailViewModel, isWideLayout: Boolean, composer: s, changed: Int) {
    val restartComposer = composer.c(-1099668275)
    var dirty = changed
    // dirty starts from the caller's flags. Mask 6 holds viewModel's bits and mask 0x30 holds
    // isWideLayout's bits. A pair is checked here only when the caller left it at 0, and the check
    // then records 4 or 2 (or 32 or 16) depending on its result.
    if ((changed and 6) == 0) {
        dirty = dirty or (if (restartComposer.c(viewModel)) 4 else 2)
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.b(isWideLayout)) 32 else 16)
    }
    // 0x13 keeps bit 0 plus each parameter's two marks, and 18 is 16 + 2. Worked: changed = 18
    // gives 18 & 0x13 = 18, so the body is skipped. changed = 0 with both checks true gives dirty
    // = 36 and 36 & 0x13 = 0, so the body runs.
    if (restartComposer.a((dirty and 0x13) != 18, dirty and 1)) {
        // title and subtitle are read from the collected state on every run of the body, so the
        // scaffold header follows the latest ui state.
        val state = FlowStateKt.collectState(viewModel.uiState(), restartComposer, 0).b() as ScreenState<*>
        val title = state.title()
        val subtitle = state.subtitle()
        // The remembered callback is reused unless the view model instance changed
        val viewModelChanged = restartComposer.c(viewModel)
        val rememberedOnBack = restartComposer.t()
        val onBack = (if (!viewModelChanged && rememberedOnBack !== androidx.compose.d.t.a()) {
            rememberedOnBack
        } else {
            val callback: Function0<Unit> = { navigateBack(viewModel) }
            restartComposer.a(callback as Any)
            callback
        }) as Function0<Unit>
        // The content lambda hands the scaffold's padding and the same state value to
        // ScaffoldContent, so the header and the body come from one collected value.
        ScreenScaffoldKt.ScreenScaffold(
            null, title, subtitle, onBack, null, false, false, null, null,
            androidx.compose.ui.h.s.g(), 0L, true, null,
            androidx.compose.d.d.j_2.a(-1797300993, true, { padding: E, contentComposer: s, contentChanged: Int ->
                ScaffoldContent(state, viewModel, isWideLayout, padding, contentComposer, contentChanged)
            }, restartComposer, 54),
            restartComposer, 805306368, 3120, 5617
        )
    } else {
        restartComposer.n()
    }
    // Lets the runtime recompose this function with the same arguments
    restartComposer.m()?.a { nextComposer: s, _: Int ->
        MeasurementTicketContent(viewModel, isWideLayout, nextComposer, br.a(changed or 1))
    }
}

/**
 * Wraps the detail body in StateContent and gives it a retry callback. The body lambda receives
 * StateContent's padding, not the scaffold's. This function has no restart block of its own. With
 * mask 0x11 and value 16, it skips its body only when bit 4 is set and bit 0 is clear.
 */
private fun ScaffoldContent(
    state: ScreenState<*>,
    viewModel: MeasurementTicketDetailViewModel,
    isWideLayout: Boolean,
    padding: E,
    composer: s,
    changed: Int
) {
    if (composer.a((changed and 0x11) != 16, changed and 1)) {
        val viewModelChanged = composer.c(viewModel)
        val rememberedOnRetry = composer.t()
        val onRetry = (if (!viewModelChanged && rememberedOnRetry !== androidx.compose.d.t.a()) {
            rememberedOnRetry
        } else {
            // A new retry callback is built and stored only when nothing is stored yet or the
            // viewModel check reports true. Every call of it ends in onSelect, which sends
            // Refresh.
            val callback: Function1<StateAction, Unit> = { action -> onSelect(viewModel, action) }
            composer.a(callback)
            callback
        }) as Function1<*, *>
        StateContentKt.StateContent(
            state, null, onRetry, null, 0L,
            androidx.compose.d.d.j_2.a(-311991226, true, { contentPadding: E, contentComposer: s, contentChanged: Int ->
                DetailBody(state, viewModel, isWideLayout, contentPadding, contentComposer, contentChanged)
            }, composer, 54),
            composer, 0x30000 or TableData.stability, 26
        )
    } else {
        composer.n()
    }
}

/**
 * The cast of state.data() throws when the data is null or of another type. This body therefore
 * depends on StateContent invoking it only when a detail is present.
 */
private fun DetailBody(
    state: ScreenState<*>,
    viewModel: MeasurementTicketDetailViewModel,
    isWideLayout: Boolean,
    padding: E,
    composer: s,
    changed: Int
) {
    if (composer.a((changed and 0x11) != 16, changed and 1)) {
        val detail = state.data() as MeasurementTicketDetail
        val viewModelChanged = composer.c(viewModel)
        val rememberedOnRefresh = composer.t()
        val onRefresh = (if (!viewModelChanged && rememberedOnRefresh !== androidx.compose.d.t.a()) {
            rememberedOnRefresh
        } else {
            val callback: Function0<Unit> = { onClose(viewModel) }
            composer.a(callback as Any)
            callback
        }) as Function0<*>
        // The refresh callback is onRefresh, which goes through onClose and sends Refresh. This
        // same object feeds both the box modifier below and the indicator near the end of the box.
        val pullRefreshState = androidx.compose.c.d.m.a(false, onRefresh, 0.0f, 0.0f, composer, 6, 12)
        // One scroll state is shared by the scrolling column's modifier and VerticalScrollbar, so
        // the scrollbar reflects the column's position.
        val scrollState = bQ.a(0, composer, 0, 1)

        // Box holding the scrolling content, the refresh indicator and the scrollbar
        val boxModifier = androidx.compose.c.d.e.a(z.b, pullRefreshState, false, 2)
        val boxPolicy = B.a(f_2.a(), false)
        val boxKeyHash = m.d(composer, 0).hashCode()
        val boxLocals = composer.u()
        val boxMaterialized = s_2.a(composer, boxModifier)
        val boxFactory = k_2.a()
        if (composer.a() !is androidx.compose.d.c_2) {
            m.a()
        }
        // Each container opened with p() is closed by a later r(). The wide-layout row closes just
        // before its key group ends. The column closes right after the trailing spacer call. The
        // box closes last.
        composer.p()
        if (composer.b()) {
            composer.a(boxFactory)
        } else {
            composer.q()
        }
        cz.a(composer, boxPolicy, k_2.e())
        cz.a(composer, boxLocals, k_2.d())
        cz.a(composer, boxKeyHash, k_2.f())
        cz.a(composer, k_2.g())
        cz.a(composer, boxMaterialized, k_2.c())
        val boxScope: E = F.a

        val columnModifier = bQ.a(z.b, scrollState, false, null, false, 14)
        val columnPolicy = K.a(e.c(), f_2.m(), composer, 0)
        val columnKeyHash = m.d(composer, 0).hashCode()
        val columnLocals = composer.u()
        val columnMaterialized = s_2.a(composer, columnModifier)
        val columnFactory = k_2.a()
        if (composer.a() !is androidx.compose.d.c_2) {
            m.a()
        }
        composer.p()
        if (composer.b()) {
            composer.a(columnFactory)
        } else {
            composer.q()
        }
        cz.a(composer, columnPolicy, k_2.e())
        cz.a(composer, columnLocals, k_2.d())
        cz.a(composer, columnKeyHash, k_2.f())
        cz.a(composer, k_2.g())
        cz.a(composer, columnMaterialized, k_2.c())
        // In the wide layout, MeasurementItems gets weight 2.0 and ItemsColumn gets weight 1.0
        // inside the row. With 900 units to share before padding, the sections take 600 and the
        // items take 300.
        if (isWideLayout) {
            composer.b(-1384879911)
            val rowPolicy = bs.a(e.a(), f_2.j(), composer, 0)
            val rowKeyHash = m.d(composer, 0).hashCode()
            val rowLocals = composer.u()
            val rowMaterialized = s_2.a(composer, z.b)
            val rowFactory = k_2.a()
            if (composer.a() !is androidx.compose.d.c_2) {
                m.a()
            }
            composer.p()
            if (composer.b()) {
                composer.a(rowFactory)
            } else {
                composer.q()
            }
            cz.a(composer, rowPolicy, k_2.e())
            cz.a(composer, rowLocals, k_2.d())
            cz.a(composer, rowKeyHash, k_2.f())
            cz.a(composer, k_2.g())
            cz.a(composer, rowMaterialized, k_2.c())
            val rowScope: bu = bv.a
            MeasurementItems(
                bc.a(ComposeScopeCalls.weight(rowScope, z.b, 2.0f, false, 2, null), 0.0f, 0.0f, 0.0f, g_2.c(16.0f), 7),
                detail.sections(),
                isWideLayout,
                composer,
                TableData.stability shl 3
            )
            // ItemsColumn is wrapped in two bc.a calls on top of its weight, and each call adds 16
            // through g_2.c in a different argument slot.
            ItemsColumn(
                bc.a(bc.a(ComposeScopeCalls.weight(rowScope, z.b, 1.0f, false, 2, null), 0.0f, 0.0f, g_2.c(16.0f), 0.0f, 11), 0.0f, g_2.c(16.0f), 0.0f, 0.0f, 13),
                detail.items(),
                composer,
                0
            )
            // r() closes the row before i() ends the wide branch's key group. Swapping them would
            // break the nesting that p() and b() opened.
            composer.r()
            composer.i()
        } else {
            // In the narrow layout, ItemsColumn is emitted before MeasurementItems, so the info
            // items come first. MeasurementItems gets the bare modifier z.b without a weight, and
            // isWideLayout is still forwarded so it can pick the table scaling.
            composer.b(-1384267475)
            ItemsColumn(
                bc.a(bc.a(bx.a(z.b, 0.0f, 1), g_2.c(16.0f), 0.0f, 2), 0.0f, g_2.c(16.0f), 0.0f, 0.0f, 13),
                detail.items(),
                composer,
                6
            )
            MeasurementItems(z.b, detail.sections(), isWideLayout, composer, 6 or (TableData.stability shl 3))
            composer.i()
        }
        // This call comes before the column's r(), so it is part of the scrolled content. Its
        // argument is 16 added to a value read through bY.a(cn.c(...)), both passed through g_2.c.
        bM.a(bx.c(z.b, g_2.c(g_2.c(16.0f) + bY.a(cn.c(composer, 6), composer, 0).b())), composer, 0)
        composer.r()
        // The column is closed at this point. This call, the refresh indicator and the scrollbar
        // are therefore placed in the box rather than in the scrolled column.
        bM.a(bx.b(z.b, g_2.c(16.0f)), composer, 6)
        val indicatorModifier = boxScope.a(androidx.compose.ui.e.a.a(z.b, 0.0f), f_2.b())
        androidx.compose.c.d.c_2.a(
            false, pullRefreshState, aW.a(indicatorModifier, 0.0f, Dimensions.pullIndicatorOffset(), 1), 0L, 0L, false,
            composer, 6 or (androidx.compose.c.d.j_2.a shl 3), 56
        )
        // VerticalScrollbar takes the same scrollState that the column uses, positioned through
        // boxScope.a, which is valid only while the box is still open.
        ScrollbarKt.VerticalScrollbar(boxScope.a(z.b, f_2.f()), scrollState, false, composer, 0, 4)
        composer.r()
    } else {
        composer.n()
    }
}

/**
 * Emits one ag.b block per section in list order, each with an ItemRowContent body. An empty list
 * emits the column with no blocks. The flag masks are 6 for modifier, 0x30 for sections and 0x180
 * for isWideLayout.
 */
private fun MeasurementItems(modifier: z, sections: List<TableSection>, isWideLayout: Boolean, composer: s, changed: Int) {
    val restartComposer = composer.c(700117187)
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty = dirty or (if (restartComposer.b(modifier)) 4 else 2)
    }
    if ((changed and 0x30) == 0) {
        // When bit 0x40 of changed is set, sections is checked with c() instead of b(). Either
        // result still records 32 or 16.
        dirty = dirty or (if (if ((changed and 0x40) == 0) restartComposer.b(sections) else restartComposer.c(sections)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.b(isWideLayout)) 256 else 128)
    }
    // 0x93 is 128 + 16 + 2 + 1 and 146 is 128 + 16 + 2. The body is skipped only when all three
    // parameters carry their low mark and bit 0 is clear.
    if (restartComposer.a((dirty and 0x93) != 146, dirty and 1)) {
        val columnChanged = 0xe and dirty
        // columnChanged keeps only mask 0xe, so it is at most 14. Shifted right by 3 it is at most
        // 1, and masks 0xe and 0x70 both clear bit 0, so K.a receives 0 here whatever dirty holds.
        val columnPolicy = K.a(e.c(), f_2.m(), restartComposer, (0xe and (columnChanged shr 3)) or (0x70 and (columnChanged shr 3)))
        val columnKeyHash = m.d(restartComposer, 0).hashCode()
        val columnLocals = restartComposer.u()
        val columnMaterialized = s_2.a(restartComposer, modifier)
        val columnFactory = k_2.a()
        if (restartComposer.a() !is androidx.compose.d.c_2) {
            m.a()
        }
        restartComposer.p()
        if (restartComposer.b()) {
            restartComposer.a(columnFactory)
        } else {
            restartComposer.q()
        }
        cz.a(restartComposer, columnPolicy, k_2.e())
        cz.a(restartComposer, columnLocals, k_2.d())
        cz.a(restartComposer, columnKeyHash, k_2.f())
        cz.a(restartComposer, k_2.g())
        cz.a(restartComposer, columnMaterialized, k_2.c())
        restartComposer.b(1766579049)
        // Each block captures its own section and the current isWideLayout, so each section's
        // expansion state and table scaling belong to that block alone.
        for (section in sections) {
            ag.b(
                bc.a(bc.a(bx.a(u.a(z.b, null, null, 3), 0.0f, 1), g_2.c(16.0f), 0.0f, 2), 0.0f, g_2.c(16.0f), 0.0f, 0.0f, 13),
                null, null, null, null,
                androidx.compose.d.d.j_2.a(1414285819, true, { columnScope: M, contentComposer: s, contentChanged: Int ->
                    ItemRowContent(section, isWideLayout, columnScope, contentComposer, contentChanged)
                }, restartComposer, 54),
                restartComposer, 196608, 30
            )
        }
        restartComposer.i()
        restartComposer.r()
    } else {
        restartComposer.n()
    }
    restartComposer.m()?.a { nextComposer: s, _: Int ->
        MeasurementItems(modifier, sections, isWideLayout, nextComposer, br.a(changed or 1))
    }
}

/**
 * Shows all info items inside a single ag.b call whose colour argument comes from dV.a(...).r().
 * Forwarding 0xe and dirty passes the modifier's two bits to ag.b unchanged.
 */
private fun ItemsColumn(modifier: z, items: List<InfoItem>, composer: s, changed: Int) {
    val restartComposer = composer.c(591832774)
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty = dirty or (if (restartComposer.b(modifier)) 4 else 2)
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.b(items)) 32 else 16)
    }
    if (restartComposer.a((dirty and 0x13) != 18, dirty and 1)) {
        val containerColor = dV.a(restartComposer, dV.b).r()
        ag.b(
            modifier, null, ab.a.b(containerColor, 0L, 0L, 0L, restartComposer, 0, 14), null, null,
            androidx.compose.d.d.j_2.a(-1938502598, true, { columnScope: M, contentComposer: s, contentChanged: Int ->
                ItemsColumnHeader(items, columnScope, contentComposer, contentChanged)
            }, restartComposer, 54),
            restartComposer, 0x30000 or (0xe and dirty), 26
        )
    } else {
        restartComposer.n()
    }
    restartComposer.m()?.a { nextComposer: s, _: Int ->
        ItemsColumn(modifier, items, nextComposer, br.a(changed or 1))
    }
}

/**
 * Draws one info item: an optional icon, then a nested column with the title above the value. The
 * title is passed with colour 0L and C.a(16). The value is passed with mutedContentColor and
 * C.a(14).
 */
private fun ItemRow(modifier: z, item: InfoItem, composer: s, changed: Int) {
    val restartComposer = composer.c(-1724968612)
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty = dirty or (if (restartComposer.b(modifier)) 4 else 2)
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.b(item)) 32 else 16)
    }
    if (restartComposer.a((dirty and 0x13) != 18, dirty and 1)) {
        val rowAlignment = f_2.k()
        // rowChanged is 0x180 plus at most 14. Shifted right by 3 it becomes 0x30 plus at most 1,
        // and the two masks keep only 0x30, so bs.a receives 48 in every case.
        val rowChanged = 0x180 or (0xe and dirty)
        val rowPolicy = bs.a(e.a(), rowAlignment, restartComposer, (0xe and (rowChanged shr 3)) or (0x70 and (rowChanged shr 3)))
        val rowKeyHash = m.d(restartComposer, 0).hashCode()
        val rowLocals = restartComposer.u()
        val rowMaterialized = s_2.a(restartComposer, modifier)
        val rowFactory = k_2.a()
        if (restartComposer.a() !is androidx.compose.d.c_2) {
            m.a()
        }
        restartComposer.p()
        if (restartComposer.b()) {
            restartComposer.a(rowFactory)
        } else {
            restartComposer.q()
        }
        cz.a(restartComposer, rowPolicy, k_2.e())
        cz.a(restartComposer, rowLocals, k_2.d())
        cz.a(restartComposer, rowKeyHash, k_2.f())
        cz.a(restartComposer, k_2.g())
        cz.a(restartComposer, rowMaterialized, k_2.c())
        // item.icon() is called twice, and the !! depends on the second call still returning
        // non-null. The null branch opens and closes an empty key group so both branches make the
        // same pair of calls.
        if (item.icon() != null) {
            restartComposer.b(1072085645)
            val iconModifier = bc.a(z.b, 0.0f, 0.0f, g_2.c(16.0f), 0.0f, 11)
            // The icon's resource is turned into a painter through q.a and drawn with iconModifier
            // and the same muted colour that is used for the value text.
            val painter = q.a(item.icon()!!.resource(), restartComposer, 0)
            J.a(
                painter, null, iconModifier,
                ColorSchemeExtensions.mutedContentColor(dV.a(restartComposer, dV.b), restartComposer, 0),
                restartComposer, 0x1b0 or androidx.compose.ui.h.d.b_2.b, 0
            )
            restartComposer.i()
        } else {
            restartComposer.b(1072331010)
            restartComposer.i()
        }
        val textColumnPolicy = K.a(e.c(), f_2.m(), restartComposer, 0)
        val textColumnKeyHash = m.d(restartComposer, 0).hashCode()
        val textColumnLocals = restartComposer.u()
        val textColumnMaterialized = s_2.a(restartComposer, z.b)
        val textColumnFactory = k_2.a()
        if (restartComposer.a() !is androidx.compose.d.c_2) {
            m.a()
        }
        restartComposer.p()
        if (restartComposer.b()) {
            restartComposer.a(textColumnFactory)
        } else {
            restartComposer.q()
        }
        cz.a(restartComposer, textColumnPolicy, k_2.e())
        cz.a(restartComposer, textColumnLocals, k_2.d())
        cz.a(restartComposer, textColumnKeyHash, k_2.f())
        cz.a(restartComposer, k_2.g())
        cz.a(restartComposer, textColumnMaterialized, k_2.c())
        val title = item.title()
        ik.a(
            title, null, 0L, null, C.a(16), null, null, null, 0L, null, r.d(r.f()), 0L,
            androidx.compose.ui.w.f.H.b(), false, 1, 0, null, null, restartComposer,
            24576, 24960, 240622
        )
        val value = item.value()
        val valueColor = ColorSchemeExtensions.mutedContentColor(dV.a(restartComposer, dV.b), restartComposer, 0)
        ik.a(
            value, null, valueColor, null, C.a(14), null, null, null, 0L, null, r.d(r.f()), 0L,
            androidx.compose.ui.w.f.H.b(), false, 1, 0, null, null, restartComposer,
            24576, 24960, 240618
        )
        // The first r() closes the text column and the second closes the row. This order mirrors
        // how they were opened.
        restartComposer.r()
        restartComposer.r()
    } else {
        restartComposer.n()
    }
    restartComposer.m()?.a { nextComposer: s, _: Int ->
        ItemRow(modifier, item, nextComposer, br.a(changed or 1))
    }
}

/**
 * Builds one section block: a tappable header with the title and an ExpandButton, shown only for
 * titled sections, followed by the section's DataTable while the block is expanded. The expansion
 * value is remembered per block and is created once, when nothing is stored yet.
 */
private fun ItemRowContent(section: TableSection, isWideLayout: Boolean, columnScope: M, composer: s, changed: Int) {
    if (composer.a((changed and 0x11) != 16, changed and 1)) {
        // Sections without a title have no header to toggle them, so they start expanded
        val rememberedExpanded = composer.t()
        val expandedState = if (rememberedExpanded === androidx.compose.d.t.a()) {
            val created = cf.a(section.title().length == 0, null, 2, null)
            composer.a(created)
            created
        } else {
            rememberedExpanded
        }
        val isExpanded = expandedState as aR<Boolean>
        // The header's callback and the ExpandButton's callback both invert the same state. A tap
        // on either one therefore flips the table once.
        if (section.title().length > 0) {
            composer.b(-640162237)
            val rememberedToggle = composer.t()
            // These callbacks are stored with no key check. They capture isExpanded, which is
            // itself remembered once per block, so the stored lambda keeps referring to the live
            // state.
            val onToggle = (if (rememberedToggle === androidx.compose.d.t.a()) {
                val callback: Function0<Unit> = { toggleExpanded(isExpanded) }
                composer.a(callback as Any)
                callback
            } else {
                rememberedToggle
            }) as Function0<Unit>
            val headerModifier = af.a(bx.a(z.b, 0.0f, 1), false, null, null, null, onToggle, 15)
            val headerPolicy = B.a(f_2.a(), false)
            val headerKeyHash = m.d(composer, 0).hashCode()
            val headerLocals = composer.u()
            val headerMaterialized = s_2.a(composer, headerModifier)
            val headerFactory = k_2.a()
            if (composer.a() !is androidx.compose.d.c_2) {
                m.a()
            }
            composer.p()
            if (composer.b()) {
                composer.a(headerFactory)
            } else {
                composer.q()
            }
            cz.a(composer, headerPolicy, k_2.e())
            cz.a(composer, headerLocals, k_2.d())
            cz.a(composer, headerKeyHash, k_2.f())
            cz.a(composer, k_2.g())
            cz.a(composer, headerMaterialized, k_2.c())
            val headerScope: E = F.a
            val titleModifier = bc.a(bc.a(z.b, g_2.c(16.0f)), 0.0f, 0.0f, g_2.c(64.0f), 0.0f, 11)
            val title = section.title()
            ik.a(
                title, titleModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                dV.b(composer, dV.b).h(), composer, 48, 0, 131068
            )
            val buttonModifier = bc.a(headerScope.a(z.b, f_2.f()), 0.0f, 0.0f, g_2.c(16.0f), 0.0f, 11)
            // expanded is read during composition and passed to ExpandButton as a plain Boolean,
            // together with the toggle callback stored below.
            val expanded = isExpanded.b()
            val rememberedButtonToggle = composer.t()
            val onButtonToggle = (if (rememberedButtonToggle === androidx.compose.d.t.a()) {
                val callback: Function0<Unit> = { toggleExpandedByButton(isExpanded) }
                composer.a(callback as Any)
                callback
            } else {
                rememberedButtonToggle
            }) as Function0<*>
            ExpandButtonKt.ExpandButton(buttonModifier, true, expanded, onButtonToggle, composer, 3120, 0)
            composer.r()
            composer.i()
        } else {
            composer.b(-639328089)
            composer.i()
        }
        // The state is read again after the header, so an untitled section, which starts expanded
        // and has no toggle, always shows its table. Scaling is FirstColumnScales in the wide
        // layout and ScaleOrScroll otherwise.
        if (isExpanded.b()) {
            composer.b(-639255890)
            DataTableKt.DataTable(
                bc.a(z.b, 0.0f, 0.0f, 0.0f, g_2.c(16.0f), 7),
                section.table(),
                null,
                if (isWideLayout) TableScaling.FirstColumnScales else TableScaling.ScaleOrScroll,
                false,
                null,
                composer,
                0x186 or (TableData.stability shl 3),
                48
            )
            composer.i()
        } else {
            composer.b(-638875737)
            composer.i()
        }
    } else {
        composer.n()
    }
}

/**
 * Puts every item through ItemRow inside one padded column and places ListDivider between
 * neighbours. With 3 items, dividers follow indexes 0 and 1. One item gets none, and an empty list
 * leaves the column empty.
 */
private fun ItemsColumnHeader(items: List<InfoItem>, columnScope: M, composer: s, changed: Int) {
    if (composer.a((changed and 0x11) != 16, changed and 1)) {
        val columnModifier = bc.a(z.b, g_2.c(16.0f))
        val columnPolicy = K.a(e.c(), f_2.m(), composer, 0)
        val columnKeyHash = m.d(composer, 0).hashCode()
        val columnLocals = composer.u()
        val columnMaterialized = s_2.a(composer, columnModifier)
        val columnFactory = k_2.a()
        if (composer.a() !is androidx.compose.d.c_2) {
            m.a()
        }
        composer.p()
        if (composer.b()) {
            composer.a(columnFactory)
        } else {
            composer.q()
        }
        cz.a(composer, columnPolicy, k_2.e())
        cz.a(composer, columnLocals, k_2.d())
        cz.a(composer, columnKeyHash, k_2.f())
        cz.a(composer, k_2.g())
        cz.a(composer, columnMaterialized, k_2.c())
        composer.b(-1211072669)
        items.forEachIndexed { index, item ->
            ItemRow(bc.a(z.b, 0.0f, g_2.c(8.0f), 1), item, composer, 6)
            // Dividers only between items, not after the last one
            if (index != items.lastIndex) {
                composer.b(681816306)
                ListDividerKt.ListDivider(null, 0.0f, false, composer, 0, 7)
                composer.i()
            } else {
                composer.b(681870122)
                composer.i()
            }
        }
        composer.i()
        composer.r()
    } else {
        composer.n()
    }
}

/**
 * Back callback of the scaffold; it forwards Navigate(Back) to the view model.
 */
private fun navigateBack(viewModel: MeasurementTicketDetailViewModel) {
    viewModel.onEvent(Navigate(Back))
}

/**
 * Retry callback given to StateContent; it sends Refresh, the same event that onClose sends.
 */
private fun onSelect(viewModel: MeasurementTicketDetailViewModel, action: StateAction) {
    viewModel.onEvent(Refresh)
}

/**
 * Called through the refresh state's callback in DetailBody; it sends Refresh to the view model.
 */
private fun onClose(viewModel: MeasurementTicketDetailViewModel) {
    viewModel.onEvent(Refresh)
}

/**
 * Header tap handler. It reads the current value and writes its inverse, so repeated taps
 * alternate between expanded and collapsed.
 */
private fun toggleExpanded(isExpanded: aR<Boolean>) {
    isExpanded.a(!isExpanded.b())
}

/**
 * ExpandButton handler. It inverts the same state as toggleExpanded, so mixing taps on the header
 * and on the button still alternates.
 */
private fun toggleExpandedByButton(isExpanded: aR<Boolean>) {
    isExpanded.a(!isExpanded.b())
}
