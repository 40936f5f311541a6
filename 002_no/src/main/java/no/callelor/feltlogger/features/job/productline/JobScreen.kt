/*
 * Draws the product-lines job screen from JobViewModel.jobsState and sends the user's actions back
 * to the view model as events. content collects the state and passes title, subtitle and a finish
 * callback to ScreenScaffold.render, whose body calls renderJobBody. That hands the result to
 * ResultContent.render, whose body calls renderJobCard to lay out the renderTitle table card, an
 * indicator and a MessageDialog. The nullable DialogMessage holder is built in content and passed
 * down to that dialog.
 */
package no.callelor.feltlogger.features.job.productline

import androidx.compose.b.e.B
import androidx.compose.b.e.E
import androidx.compose.b.e.F
import androidx.compose.b.e.M
import androidx.compose.b.e.aW
import androidx.compose.b.e.bY
import androidx.compose.b.e.bc
import androidx.compose.b.e.cn
import androidx.compose.d.H
import androidx.compose.d.aR
import androidx.compose.d.bO
import androidx.compose.d.br
import androidx.compose.d.cf
import androidx.compose.d.cz
import androidx.compose.d.s
import androidx.compose.d.t
import androidx.compose.material3.ag
import androidx.compose.ui.s_2
import androidx.compose.ui.z
import no.callelor.common.model.BoxSettings
import no.callelor.common.model.ModelResult
import no.callelor.common.model.DialogMessage
import no.callelor.common.model.data
import no.callelor.feltlogger.features.job.productlines.Finish as FinishEvent
import no.callelor.feltlogger.features.job.productlines.ProductLinesUiModel
import no.callelor.feltlogger.features.job.productlines.Reload as ReloadEvent
import no.callelor.ui.compose.components.state.FlowStateKt as MapColumnLayout
import no.callelor.ui.compose.components.screen.dialog.MessageDialog
import no.callelor.ui.core.compose.components.state.ResultContentKt as ResultContent
import no.callelor.ui.core.compose.components.screen.ActionButtonKt as ScreenScaffold
import no.callelor.ui.compose.components.table.TableData as DataTable
import no.callelor.ui.compose.components.table.DataTableKt as DataTableView
import no.callelor.ui.compose.common.dimens.Dimens as AppTheme
import obfshim.*

fun content(viewModel: JobViewModel, enabled: Boolean, composer: s, changed: Int) {
    val restartComposer = composer.c(-2136788838)

    var dirty = changed
    // When bits 1 and 2 (mask 6) of changed are both clear, dirty gains 4 if
    // restartComposer.c(viewModel) is true and 2 otherwise, so changed 0 becomes 4 or 2.
    if ((changed and 6) == 0) {
        dirty = dirty or if (restartComposer.c(viewModel)) 4 else 2
    }
    if (restartComposer.a((dirty and 3) != 2, dirty and 1)) {
        // The cast checks only ModelResult; its ProductLinesUiModel type argument is not checked
        // at runtime.
        val jobResult = MapColumnLayout.collectState(viewModel.jobsState, restartComposer, 0).b() as ModelResult<ProductLinesUiModel>
        val rememberedState = restartComposer.t()
        val messageState: aR<DialogMessage?>
        // When restartComposer.t() returns t.a(), a new holder from cf.a starting at null is
        // passed to restartComposer.a; otherwise the returned value is cast back and reused.
        if (rememberedState == t.a()) {
            messageState = cf.a<DialogMessage?>(null, null, 2, null).also { restartComposer.a(it) }
        } else {
            messageState = rememberedState as aR<DialogMessage?>
        }
        // Title and subtitle are read from the result itself, not from its data.
        val title = jobResult.title

        val subtitle = jobResult.subtitle
        val viewModelChanged = restartComposer.c(viewModel)
        val rememberedFinish = restartComposer.t()
        // The earlier lambda is reused only if composer.c(viewModel) is false and a value other
        // than t.a() came back; otherwise a new one is built.
        val onFinish = if (!viewModelChanged && rememberedFinish != t.a()) {
            rememberedFinish as () -> Unit
        } else {
            // Cast keeps the call on the remember overload instead of node creation
            { onRetryClick(viewModel) }.also { restartComposer.a(it as Any) }
        }

        // onFinish is the fourth argument; the body lambda casts its three untyped arguments and
        // forwards them, with jobResult, viewModel and messageState, to renderJobBody.
        ScreenScaffold.render(
            null, title, subtitle, onFinish, null, false, false, null, null, androidx.compose.ui.h.s.g(),
            0L, true, null, androidx.compose.d.d.j_2.a(-1862150836, true, { scope: Any?, innerComposer: Any?, innerChanged: Any? ->

            renderJobBody(jobResult, viewModel, messageState, scope as E, innerComposer as s, innerChanged as Int)
            },   restartComposer, 54), restartComposer, 805306368, 3120, 5617
        )
    }
    else {
        restartComposer.n()
    }

    val updateScope: bO? = restartComposer.m()
    // If m() returns null nothing is registered; otherwise the lambda calls content again with the
    // same viewModel and enabled, and changed with bit 1 set, passed through br.a.
    updateScope?.a { nextComposer, _ ->
        content(viewModel, enabled, nextComposer as s, br.a(changed or 1))
    }
}

private fun onRetryClick(viewModel: JobViewModel) {
    // Passed to the scaffold as onFinish; dispatches FinishEvent.
    viewModel.dispatch(FinishEvent)
}

private fun onItemChange(
    viewModel: JobViewModel,
    settings: BoxSettings
) {
    // settings is never read; every item change dispatches ReloadEvent, the same event as
    // onCancelClick.
    viewModel.dispatch(ReloadEvent)
}

private fun onCancelClick(viewModel: JobViewModel) {
    viewModel.dispatch(ReloadEvent)
}

/**
 * Serves as the dialog's dismiss callback, so dismissing sends no event.
 */
private fun empty() {

}

private fun renderTitle(uiModel: ProductLinesUiModel, scope: M, composer: s, changed: Int) {
    // Mask 0x11 tests bits 0 and 4: changed 16 makes the first argument false, while 17 or 0 make
    // it true.
    if (composer.a((changed and 0x11) != 16, changed and 1)) {
        DataTableView.render(
            z.b, uiModel.dataTable, null, null,
            false, null, composer, 6 or (DataTable.stability shl 3), 60
        )
    } else {
        composer.n()
    }
}

private fun renderJobCard(jobResult: ModelResult<ProductLinesUiModel>, viewModel: JobViewModel, messageState: aR<DialogMessage?>, scope: E, composer: s, changed: Int) {
    if (composer.a((changed and 0x11) != 16, changed and 1)) {
        // Throws if data is not a ProductLinesUiModel, so this body must only be reached when data
        // holds one.
        val uiModel = jobResult.data as ProductLinesUiModel
        val viewModelChanged = composer.c(viewModel)
        val rememberedCancel = composer.t()
        val onCancel = if (!viewModelChanged && rememberedCancel != t.a()) {
            rememberedCancel as () -> Unit
        } else {
            { onCancelClick(viewModel) }.also { composer.a(it as Any) }
        }
        val refreshState = androidx.compose.c.d.m.a(false, onCancel, 0.0f, 0.0f, composer, 6, 12)
        val refreshModifier = androidx.compose.c.d.e.a(z.b, refreshState, false, 2)
        val paddedModifier = bc.a(
            refreshModifier,
            bY.a(cn.c(composer, 6), composer, 0)
        )
        val measurePolicy = B.a(androidx.compose.ui.f_2.a(), false)
        // Long.hashCode folds the 64-bit value to an Int by XOR-ing its high and low halves.
        val hashCode = java.lang.Long.hashCode(androidx.compose.d.m.d(composer, 0))
        val localMap: H = composer.u()
        val materialized = s_2.a(composer, paddedModifier)
        if (composer.a() !is androidx.compose.d.c_2) {
            androidx.compose.d.m.a()
        }
        composer.p()
        if (composer.b()) {
            composer.a(
                androidx.compose.ui.o.k_2.a()
            )
        } else {
            composer.q()
        }
        cz.a(
            composer, measurePolicy,
            androidx.compose.ui.o.k_2.e()
        )
        cz.a(composer, localMap,
            androidx.compose.ui.o.k_2.d()
        )
        cz.a(
            composer, hashCode,
            androidx.compose.ui.o.k_2.f()
        )
        cz.a(
            composer,
            androidx.compose.ui.o.k_2.g()
        )
        cz.a(
            composer, materialized,
            androidx.compose.ui.o.k_2.c()
        )
        val boxScope = F.a as E
        ag.b(
            bc.a(
                z.b,
                androidx.compose.ui.x.g_2.c(16.0f)
            ),
            null, null, null, null,
            androidx.compose.d.d.j_2.a(-2006481459, true, { columnScope: Any?, innerComposer: Any?, innerChanged: Any? ->
                renderTitle(uiModel, columnScope as M, innerComposer as s, innerChanged as Int)
            },  composer, 54), composer, 196614, 30
        )
        val indicatorModifier = androidx.compose.ui.e.a.a(
            z.b, 0.0f
        )
        val alignedModifier = boxScope.a(
            indicatorModifier, androidx.compose.ui.f_2.b()
        )
        // The indicator gets refreshState and a modifier whose third aW.a argument is
        // AppTheme.spacing().
        androidx.compose.c.d.c_2.a(
            false, refreshState,
            aW.a(
                alignedModifier, 0.0f, AppTheme.spacing(), 1
            ), 0L, 0L, false, composer,
            6 or (androidx.compose.c.d.j_2.a shl 3), 56
        )
        composer.r()
        val rememberedDismiss = composer.t()
        // Built without a viewModel key, so it is made once from ::empty and then reused.
        val onDismiss = if (rememberedDismiss == t.a()) {
            val dismiss: () -> Unit = ::empty
            composer.a(dismiss as Any)
            dismiss
        } else {
            rememberedDismiss as () -> Unit
        }
        // Reads the same holder content created, which starts at null.
        MessageDialog.render(
            messageState, false, null, null, onDismiss, composer, 24582, 14
        )
    } else {
        composer.n()
    }
}

private fun renderJobBody(
    jobResult: ModelResult<ProductLinesUiModel>,
    viewModel: JobViewModel,
    messageState: aR<DialogMessage?>,
    scope: E,
    composer: s,
    changed: Int
) {
    if (composer.a((changed and 0x11) != 16, changed and 1)) {
        val viewModelChanged = composer.c(viewModel)
        val rememberedItem = composer.t()
        // Reuse follows the same viewModel and t.a() test as onFinish in content.
        val onItem: (BoxSettings) -> Unit = if (!viewModelChanged && rememberedItem != t.a()) {
            rememberedItem as (BoxSettings) -> Unit
        } else {
            { settings: BoxSettings -> onItemChange(viewModel, settings) }.also { composer.a(it) }
        }
        ResultContent.render(
            jobResult,
            null, onItem, null, 0L,
            androidx.compose.d.d.j_2.a(35577427, true, { boxScope: Any?, innerComposer: Any?, innerChanged: Any? ->
                renderJobCard(jobResult, viewModel, messageState, boxScope as E, innerComposer as s, innerChanged as Int)
            },  composer, 54),  composer, 0x30000 or DataTable.stability, 26
        )
    } else {
        composer.n()
    }
}
