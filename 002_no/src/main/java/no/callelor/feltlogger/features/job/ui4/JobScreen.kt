/*
 * Renders a job page from the ScreenModel that JobViewModel publishes in uiState, and turns every
 * user gesture into a JobScreenAction sent back to JobViewModel.onAction. JobScreen builds one
 * onAction callback and passes it down through PageScaffold to renderActions and renderContent.
 * renderContent wraps renderJobDetails in ToolbarLayout. renderJobDetails lists the JobContent
 * items as info cards through renderTitle, under a pull-to-refresh indicator and a scrollbar. The
 * option selector sits in the details column on narrow layouts and in the action row on wide ones.
 * Each render function either draws its content or calls n() on the composer when its guard is
 * false.
 */
package no.callelor.feltlogger.features.job.ui4

import androidx.compose.a.u
import androidx.compose.b.bQ
import androidx.compose.b.e.B
import androidx.compose.b.e.E
import androidx.compose.b.e.F
import androidx.compose.b.e.K
import androidx.compose.b.e.M
import androidx.compose.b.e.aW
import androidx.compose.b.e.bM
import androidx.compose.b.e.bc
import androidx.compose.b.e.bu
import androidx.compose.b.e.bx
import androidx.compose.d.bO
import androidx.compose.d.br
import androidx.compose.d.cz
import androidx.compose.d.s
import androidx.compose.d.t
import androidx.compose.material3.ag
import androidx.compose.material3.dV
import androidx.compose.material3.ik
import androidx.compose.ui.o.k_2
import androidx.compose.ui.s_2
import androidx.compose.ui.w.ax
import androidx.compose.ui.x.g_2
import androidx.compose.ui.z
import no.callelor.common.model.ScreenModel
import no.callelor.common.model.ToolbarAction
import no.callelor.design.compose.components.card.InfoCardData
import no.callelor.design.compose.components.card.InfoCards
import no.callelor.design.compose.components.layout.page.PageScaffold
import no.callelor.design.compose.components.layout.toolbar.ToolbarLayout
import no.callelor.ui.scrollbar.VerticalScrollbar
import no.callelor.design.compose.components.selector.OptionSelector
import no.callelor.design.compose.components.state.StateCollectors
import no.callelor.ui.compose.common.dimens.Dimens as Dimensions
import no.callelor.ui.compose.components.table.TableData
import no.callelor.feltlogger.features.job.measurementticket.detail.screen.pullIndicatorOffset
import no.callelor.feltlogger.features.job.submit.JobViewModel
import no.callelor.feltlogger.features.job.screen.model.JobContent
import no.callelor.feltlogger.features.job.screen.model.JobScreenAction
import no.callelor.feltlogger.features.job.screen.model.NavigateAction
import no.callelor.feltlogger.features.job.screen.model.OptionSelectedAction
import no.callelor.feltlogger.features.job.screen.model.RefreshAction
import no.callelor.feltlogger.features.navigation.model.NavigateBack
import obfshim.*

@Suppress("UNCHECKED_CAST")
fun JobScreen(jobViewModel: JobViewModel, isWide: Boolean, composer: s, changed: Int) {
    var c = composer.c(-739971155)
    var flags = changed
    // When changed has neither bit of mask 6 set, c.c(jobViewModel) decides those bits: 4 when it
    // returns true, 2 otherwise. A caller that already set them keeps its own value.
    if ((changed and 6) == 0) {
        flags = flags or if (c.c(jobViewModel)) 4 else 2
    }
    // The same rule applies to isWide under mask 0x30: 32 when c.b(isWide) is true, 16 otherwise.
    if ((changed and 0x30) == 0) {
        flags = flags or if (c.b(isWide)) 32 else 16
    }
    // Worked case: changed = 0, c.c gives true and c.b gives false, so flags = 4 or 16 = 20. Then
    // 20 and 0x13 = 16, which differs from 18, so the body runs. Only flags = 2 or 16 = 18 makes
    // the first argument false.
    if (c.a((flags and 0x13) != 18, flags and 1)) {
        // The collected value is cast to ScreenModel, so any other type throws here. Both lambdas
        // below capture this snapshot.
        val mapColumnLayout = StateCollectors.collectState(jobViewModel.uiState, c, 0).b() as ScreenModel
        val viewModelChanged = c.c(jobViewModel)
        val rememberedAction = c.t()
        val onAction: (JobScreenAction) -> Unit
        // A new callback is built and stored with c.a only when c.c reports the view model changed
        // or c.t() returned the t.a() marker. Otherwise the stored lambda is cast back and reused,
        // so its identity stays stable across passes.
        if (viewModelChanged || rememberedAction === t.a()) {
            onAction = { action -> sendAction(jobViewModel, action) }
            c.a(onAction)
        } else {
            onAction = rememberedAction as (JobScreenAction) -> Unit
        }
        // onFinish is keyed on the onAction instance. Because onAction is reused while the view
        // model stays the same, onFinish is reused too.
        val finishChanged = c.b(onAction)
        val rememberedFinish = c.t()
        val onFinish: () -> Unit
        if (finishChanged || rememberedFinish === t.a()) {
            // Finishing the page does not navigate directly. It goes through onAction as
            // NavigateAction(NavigateBack), so the view model handles back navigation.
            onFinish = { emitNavigateBack(onAction) }
            c.a(onFinish as Any)
        } else {
            onFinish = rememberedFinish as () -> Unit
        }
        // PageScaffold gets the model's title and subtitle, onFinish and two lambdas. The first
        // fills the action row through renderActions and the second fills the body through
        // renderContent. Both close over the same model and onAction.
        PageScaffold.pageScaffold(
            null, mapColumnLayout.title, mapColumnLayout.subtitle, onFinish, null, false, false, null, null,
            androidx.compose.ui.h.s.g(), 0L, true,
            androidx.compose.d.d.j_2.a(1707661961, true, { rowScope: bu, comp: s, ch: Int ->
                renderActions(isWide, mapColumnLayout, onAction, rowScope, comp, ch)
            }, c, 54),
            androidx.compose.d.d.j_2.a(-878536901, true, { totalVolume: E, comp: s, ch: Int ->
                renderContent(mapColumnLayout, onAction, isWide, totalVolume, comp, ch)
            }, c, 54),
            c, 805306368, 3504, 1521
        )
    } else {
        // When the guard is false, nothing is drawn and c.n() is called instead.
        c.n()
    }
    // This runs after either branch. The lambda handed to scope.a calls JobScreen again with the
    // same arguments and with changed passed through br.a after bit 0 is set.
    val scope: bO? = c.m()
    scope?.a { comp: s, _: Int -> JobScreen(jobViewModel, isWide, comp, br.a(changed or 1)) }
}

/**
 * Back navigation is wrapped in a NavigateAction so that every user event reaches the view model
 * through the single onAction path.
 */
private fun emitNavigateBack(onAction: (JobScreenAction) -> Unit) {
    onAction(NavigateAction(NavigateBack))
}

/**
 * Any toolbar action chosen in ToolbarLayout is reported as RefreshAction.
 */
private fun emitEmpty(onAction: (JobScreenAction) -> Unit, toolbarAction: ToolbarAction) {
    onAction(RefreshAction)
}

/**
 * Option selection in the wide action row sends OptionSelectedAction for every index.
 */
private fun emptyEmitFallback(onAction: (JobScreenAction) -> Unit, index: Int) {
    onAction(OptionSelectedAction)
}

/**
 * Pull-to-refresh in renderJobDetails reports through here as RefreshAction, the same action the
 * toolbar sends.
 */
private fun emitDefaultItem(onAction: (JobScreenAction) -> Unit) {
    onAction(RefreshAction)
}

/**
 * Option selection in the narrow details column sends OptionSelectedAction for every index.
 */
private fun emitEmptyChoice(onAction: (JobScreenAction) -> Unit, index: Int) {
    onAction(OptionSelectedAction)
}

private fun renderTitle(
    title: InfoCardData, columnScope: M, composer: s, changed: Int,
) {
    // The guard passes changed and 0x11. For example, changed = 16 gives a first argument of
    // false, so the body is skipped and n() is called.
    if (composer.a((changed and 0x11) != 16, changed and 1)) {
        // A blank title only drops the text above the card. The info card below is still drawn for
        // every item.
        if (!title.title.isBlank()) {
            // Each integer-keyed composer.b call in this file is closed by composer.i() in the
            // same branch. The empty else branch keeps that pairing too.
            composer.b(1109984593)
            val text = title.title
            val modifier = bc.a(bc.a(z.b, g_2.c(32.0f), 0.0f, 2), 0.0f, g_2.c(16.0f), 0.0f, 0.0f, 13)
            val color: ax = dV.b(composer, dV.b).h()
            val style = androidx.compose.ui.w.a.M.f()
            ik.a(
                text,
                modifier,
                0L,
                null,
                0L,
                null,
                style,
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
                color,
                composer,
                1572912,
                0,
                131004
            )
            composer.i()
        } else {
            composer.b(1110461342)
            composer.i()
        }
        // The card receives the whole InfoCardData, so its content is decided inside
        // InfoCards.infoCard, not here.
        InfoCards.infoCard(
            bc.a(
                z.b,
                0.0f,
                0.0f,
                0.0f,
                g_2.c(16.0f),
                7
            ),
            title,
            null,
            null,
            false,
            null,
            composer,
            0x186 or (TableData.stability shl 3),
            0x38
        )
    } else {
        composer.n()
    }
}

@Suppress("UNCHECKED_CAST")
private fun renderJobDetails(
    model: ScreenModel, onAction: (JobScreenAction) -> Unit,
    isWide: Boolean, totalVolume: E, composer: s, changed: Int,
) {
    if (composer.a((changed and 0x11) != 16, changed and 1)) {
        // The cast throws if content is not a JobContent, including when it is null. options and
        // items are read from this value.
        val wreck = model.content as JobContent
        var modifier: z
        // The refresh callback is cached on the onAction instance, using the same reuse rule as in
        // JobScreen.
        val refreshChanged = composer.b(onAction)
        val rememberedRefresh = composer.t()
        val onRefresh: () -> Unit
        if (refreshChanged || rememberedRefresh === t.a()) {
            onRefresh = { emitDefaultItem(onAction) }
            composer.a(onRefresh as Any)
        } else {
            onRefresh = rememberedRefresh as () -> Unit
        }
        // onRefresh is handed to the pull-to-refresh state, so a pull sends RefreshAction through
        // emitDefaultItem.
        val pullToRefresh = androidx.compose.c.d.m.a(false, onRefresh, 0.0f, 0.0f, composer, 6, 12)
        val pullState = bQ.a(0, composer, 0, 1)
        modifier = androidx.compose.c.d.e.a(z.b, pullToRefresh, false, 2)
        // Outer box: scrollable column with the pull-to-refresh indicator and scrollbar on top
        val boxPolicy = B.a(androidx.compose.ui.f_2.a(), false)
        val boxHash = androidx.compose.d.m.d(composer, 0).hashCode()
        val inspectionMode2 = composer.u()
        val modifierMaterialized2 = s_2.a(composer, modifier)
        val boxFactory = k_2.a()
        if (composer.a() !is androidx.compose.d.c_2) {
            androidx.compose.d.m.a()
        }
        // Two p() calls open nested blocks: this one for the outer box and the one at 230 for the
        // column. They are closed in reverse order at 297 and 317.
        composer.p()
        if (composer.b()) {
            composer.a(boxFactory)
        } else {
            composer.q()
        }
        cz.a(composer, boxPolicy, k_2.e())
        cz.a(composer, inspectionMode2, k_2.d())
        cz.a(composer, boxHash, k_2.f())
        cz.a(composer, k_2.g())
        cz.a(composer, modifierMaterialized2, k_2.c())
        val box = F.a as E
        // The column's modifier takes pullState, and the scrollbar later receives the same
        // pullState, so both read one shared state.
        modifier = bQ.a(z.b, pullState, false, null, false, 14)
        val columnPolicy = K.a(androidx.compose.b.e.e.c(), androidx.compose.ui.f_2.m(), composer, 0)
        val columnHash = androidx.compose.d.m.d(composer, 0).hashCode()
        val inspectionMode = composer.u()
        val modifierMaterialized = s_2.a(composer, modifier)
        val columnFactory = k_2.a()
        if (composer.a() !is androidx.compose.d.c_2) {
            androidx.compose.d.m.a()
        }
        composer.p()
        if (composer.b()) {
            composer.a(columnFactory)
        } else {
            composer.q()
        }
        cz.a(composer, columnPolicy, k_2.e())
        cz.a(composer, inspectionMode, k_2.d())
        cz.a(composer, columnHash, k_2.f())
        cz.a(composer, k_2.g())
        cz.a(composer, modifierMaterialized, k_2.c())
        // In narrow mode the selector is drawn inside the scrolling column from content.options.
        // In wide mode renderActions draws it from sideContent.options instead.
        if (!isWide) {
            composer.b(-171292782)
            modifier = bx.a(
                bc.a(
                    z.b,
                    g_2.c(16.0f),
                    0.0f,
                    2
                ), 0.0f, 1
            )
            // The selection callback follows the same reuse rule, keyed on onAction.
            val selectChanged = composer.b(onAction)
            val rememberedSelect = composer.t()
            val onSelect: (Int) -> Unit
            if (selectChanged || rememberedSelect === t.a()) {
                onSelect = { index -> emitEmptyChoice(onAction, index) }
                composer.a(onSelect)
            } else {
                onSelect = rememberedSelect as (Int) -> Unit
            }
            OptionSelector.optionSelector(
                modifier,
                wreck.options,
                true,
                onSelect,
                composer,
                0x186,
                0x0
            )
            composer.i()
        } else {
            composer.b(-170844956)
            composer.i()
        }
        composer.b(1795606865)
        // Each item produces one card through renderTitle. An empty items list leaves only the
        // spacer emitted after the loop.
        for (item in wreck.items) {
            ag.b(
                bc.a(
                    bc.a(
                        bx.a(
                            u.a(z.b, null, null, 3),
                            0.0f, 1
                        ), g_2.c(16.0f), 0.0f, 2
                    ), 0.0f, g_2.c(16.0f), 0.0f, 0.0f, 13
                ), null, null, null, null,
                androidx.compose.d.d.j_2.a(-596105532, true, { columnScope: M, comp: s, ch: Int ->
                    renderTitle(item, columnScope, comp, ch)
                }, composer, 54),
                composer, 0x30000, 0x1e
            )
        }
        composer.i()
        bM.a(
            bx.b(z.b, g_2.c(16.0f)),
            composer,
            6
        )
        // This r() closes the column opened at 230, so the indicator and scrollbar that follow are
        // placed in the outer box and not in the scrolling list.
        composer.r()
        modifier = androidx.compose.ui.e.a.a(
            z.b,
            0.0f
        )
        val fit = box.a(
            modifier, androidx.compose.ui.f_2.b()
        )
        // The indicator takes the pullToRefresh value built at 197 and an offset from
        // Dimensions.pullIndicatorOffset, applied to the aligned modifier from 302.
        androidx.compose.c.d.c_2.a(
            false, pullToRefresh, aW.a(
                fit, 0.0f,
                Dimensions.pullIndicatorOffset(), 1
            ), 0L, 0L, false,
            composer, 6 or (androidx.compose.c.d.j_2.a shl 3), 0x38
        )
        // The scrollbar reads the same pullState as the column, so it tracks that column's scroll
        // position.
        VerticalScrollbar.verticalScrollbar(
            box.a(
                z.b, androidx.compose.ui.f_2.f(),
            ), pullState, false, composer, 0x0, 0x4
        )
        // This closes the outer box opened at 209.
        composer.r()
    } else {
        composer.n()
    }
}

@Suppress("UNCHECKED_CAST")
private fun renderActions(
    isWide: Boolean,
    model: ScreenModel,
    onAction: (JobScreenAction) -> Unit,
    rowScope: bu,
    composer: s,
    changed: Int,
) {
    if (composer.a((changed and 0x11) != 16, changed and 1)) {
        // Only wide layouts show anything in the action row. Narrow layouts open and close an
        // empty group.
        if (isWide) {
            composer.b(385640629)
            // A null sideContent draws nothing. A non-null value that is not a JobContent makes
            // this cast throw.
            val sideContent = model.sideContent as JobContent?
            if (sideContent == null) {
                composer.b(-930042388)
                composer.i()
            } else {
                composer.b(-930042387)
                // The selector is sized from g_2.c(360f) and g_2.c(16f) through bx.a and bc.a.
                val modifier = bc.a(
                    bx.a(z.b, g_2.c(360.0f), 0.0f, 0.0f, 0.0f, 14),
                    g_2.c(16.0f), 0.0f, 2
                )
                // The callback is cached per onAction instance, like the other callbacks in this
                // file.
                val selectChanged = composer.b(onAction)
                val rememberedSelect = composer.t()
                val onSelect: (Int) -> Unit
                if (selectChanged || rememberedSelect === t.a()) {
                    onSelect = { index -> emptyEmitFallback(onAction, index) }
                    composer.a(onSelect)
                } else {
                    onSelect = rememberedSelect as (Int) -> Unit
                }
                OptionSelector.optionSelector(
                    modifier,
                    sideContent.options,
                    true,
                    onSelect,
                    composer,
                    0x186,
                    0x0
                )
                composer.i()
            }
            composer.i()
        } else {
            composer.b(-929617191)
            composer.i()
        }
    } else {
        composer.n()
    }
}

@Suppress("UNCHECKED_CAST")
private fun renderContent(
    model: ScreenModel,
    onAction: (JobScreenAction) -> Unit,
    isWide: Boolean,
    totalVolume: E,
    composer: s,
    changed: Int,
) {
    if (composer.a((changed and 0x11) != 16, changed and 1)) {
        // One box wraps the toolbar layout, opened by p() at 393 and closed by r() at 420.
        val boxPolicy = B.a(androidx.compose.ui.f_2.a(), false)
        val boxHash = androidx.compose.d.m.d(composer, 0).hashCode()
        val inspectionMode = composer.u()
        val modifierMaterialized = s_2.a(composer, z.b)
        val boxFactory = k_2.a()
        if (composer.a() !is androidx.compose.d.c_2) {
            androidx.compose.d.m.a()
        }
        composer.p()
        if (composer.b()) {
            composer.a(boxFactory)
        } else {
            composer.q()
        }
        cz.a(composer, boxPolicy, k_2.e())
        cz.a(composer, inspectionMode, k_2.d())
        cz.a(composer, boxHash, k_2.f())
        cz.a(composer, k_2.g())
        cz.a(composer, modifierMaterialized, k_2.c())
        // Every toolbar action is routed through emitEmpty, so the toolbar can only trigger
        // RefreshAction.
        val toolbarChanged = composer.b(onAction)
        val rememberedToolbar = composer.t()
        val onToolbarAction: (ToolbarAction) -> Unit
        if (toolbarChanged || rememberedToolbar === t.a()) {
            onToolbarAction = { toolbarAction -> emitEmpty(onAction, toolbarAction) }
            composer.a(onToolbarAction)
        } else {
            onToolbarAction = rememberedToolbar as (ToolbarAction) -> Unit
        }
        // The body lambda passes the model, onAction and isWide on to renderJobDetails, together
        // with the scope that ToolbarLayout supplies.
        ToolbarLayout.toolbarLayout(
            model, null, onToolbarAction, null, 0L,
            androidx.compose.d.d.j_2.a(1743810010, true, { scope: E, comp: s, ch: Int ->
                renderJobDetails(model, onAction, isWide, scope, comp, ch)
            }, composer, 54),
            composer, 0x30000 or (0 or TableData.stability), 26
        )
        composer.r()
    } else {
        composer.n()
    }
}

/**
 * Every JobScreenAction from this file ends here and is handed to the view model unchanged.
 */
private fun sendAction(viewModel: JobViewModel, action: JobScreenAction) {
    viewModel.onAction(action)
}
