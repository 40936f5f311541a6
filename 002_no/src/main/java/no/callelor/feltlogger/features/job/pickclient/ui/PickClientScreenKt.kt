/*
 * Draws the client picker. renderPickClient reads the view model's state, builds a page scaffold
 * titled with pickClientTitle, and hands the state to renderPickState. renderPickState shows a
 * loading, error or empty status view, or a scrollable list. populateItems supplies that list with
 * its item count, an index:subtitle key per row, a null content type and PickItemRow, which calls
 * renderPickItem for each row. Both user actions shown take one path: a row click sends the item's
 * own intent and the back action sends a navigate-to-FinishPage intent, each through the lambda
 * that forwards to viewModel.onIntent. Lambdas are stored with composer.a and reused while their
 * inputs report no change.
 */
package no.callelor.feltlogger.features.job.pickclient.ui

import androidx.compose.b.af
import androidx.compose.b.b.aW
import androidx.compose.b.bJ
import androidx.compose.b.e.B
import androidx.compose.b.e.E
import androidx.compose.b.e.F
import androidx.compose.b.e.K
import androidx.compose.b.e.bc
import androidx.compose.b.e.bx
import androidx.compose.b.e.y
import androidx.compose.b.f.P
import androidx.compose.d.br
import androidx.compose.d.cz
import androidx.compose.d.d.j_2
import androidx.compose.d.m
import androidx.compose.d.s
import androidx.compose.d.t
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.material3.dI
import androidx.compose.material3.dV
import androidx.compose.material3.ik
import androidx.compose.ui.o.k_2
import androidx.compose.ui.s.l_2
import androidx.compose.ui.s_2
import androidx.compose.ui.x.g_2
import androidx.compose.ui.z
import no.callelor.common.model.ModelResult.Success as Content
import no.callelor.common.model.ModelResult.Empty as Empty
import no.callelor.common.model.ModelResult.Error as Failure
import no.callelor.common.model.ModelResult.Loading as Loading
import no.callelor.common.model.ViewState
import no.callelor.design.compose.core.util.ComposeUtils
import no.callelor.design.compose.core.widget.image.icon.ItemIcon
import no.callelor.design.compose.core.widget.page.PageScaffold
import no.callelor.design.compose.core.widget.status.StatusViews
import no.callelor.feltlogger.features.job.pickclient.PickClientViewModel
import no.callelor.feltlogger.features.job.pickclient.ui.model.PickClientIntent
import no.callelor.feltlogger.features.job.pickclient.ui.model.PickItem
import no.callelor.feltlogger.features.job.pickclient.ui.model.PickClientUiModel as PickList
import no.callelor.feltlogger.features.job.pickclient.ui.model.NavigateTo as PickNavigation
import no.callelor.feltlogger.features.destination.FinishPage
import org.jetbrains.a.a.X
import org.jetbrains.a.a.q
import resources.Drawables
import resources.Strings
import resources.itemTrailingIcon
import resources.pickClientTitle
import unnamed.ThemeColors
import obfshim.*

/**
 * The client picker screen, composed through the current composer. Its JVM name differs from the
 * lowered entry's below, whose compiled signature it would otherwise share.
 */
@Composable
@JvmName("renderPickClientScreen")
internal fun PickClientViewModel.renderPickClient() = renderPickClient(this, currentComposer, 0)

/**
 * Gets its result in three stages. It derives dirty from changed, then runs the body or
 * composer.n() depending on the first argument to composer.a. Finally it registers a lambda on the
 * scope from composer.m() that calls this function again with the same viewModel.
 */
internal fun renderPickClient(viewModel: PickClientViewModel, parentComposer: s, changed: Int) {
    val composer = parentComposer.c(-1885395799)
    var dirty = changed
    // Only when bits 1 and 2 of changed are both clear does it ask composer.c(viewModel), adding 4
    // when that returns true and 2 otherwise; for example, changed 0 with a true result gives
    // dirty 4.
    if ((changed and 6) == 0) {
        dirty = dirty or (if (composer.c(viewModel)) 4 else 2)
    }
    // The first argument is false only when the low two bits of dirty equal 2: dirty 4 masks to 0,
    // so it is true, while dirty 2 from a false probe masks to 2 and makes it false.
    if (composer.a((dirty and 3) != 2, dirty and 1)) {
        val viewModelChanged = composer.c(viewModel)
        val rememberedIntentHandler = composer.t()
        val onIntent: (PickClientIntent) -> Unit =
            if (!viewModelChanged && rememberedIntentHandler !== t.a()) {
                rememberedIntentHandler as (PickClientIntent) -> Unit
            } else {
                val handler: (PickClientIntent) -> Unit = { intent ->
                    selectPick(viewModel, intent)
                }
                composer.a(handler)
                handler
            }

        // The collected value is cast to ViewState<*>; anything else throws ClassCastException
        // here, before the scaffold is built.
        val pickState = ComposeUtils.collectState(viewModel.state, composer, 0).b() as ViewState<*>
        val title = X.a(Strings.pickClientTitle, composer, 0)
        // onBack captures only onIntent, so it is rebuilt exactly when composer.b(onIntent)
        // reports a change or the stored value is the t.a() instance.
        val onIntentChanged = composer.b(onIntent)
        val rememberedBackHandler = composer.t()
        val onBack: () -> Unit =
            if (!onIntentChanged && rememberedBackHandler !== t.a()) {
                rememberedBackHandler as () -> Unit
            } else {
                // Back does not call the view model directly; it goes through onIntent with a
                // PickNavigation to FinishPage, so both actions reach viewModel.onIntent by the
                // same route.
                val handler: () -> Unit = {
                    notifyPickRequested(onIntent)
                }
                composer.a(handler as Any)
                handler
            }
        // pickState, read above, is captured by the content lambda and passed on to
        // renderPickState with the content composer, together with onIntent for the rows.
        PageScaffold.pageScaffold(
            null,
            false,
            title,
            onBack,
            j_2.a(-2007993907, true, { contentComposer: s, contentChanged: Int ->
                renderPickState(
                    pickState,
                    onIntent,
                    contentComposer,
                    contentChanged
                )
            }, composer, 54) as Function2<s, Int, Unit>,
            composer,
            24576,
            3
        )
    } else {
        composer.n()
    }

    // The lambda given to scope.a re-enters this function with changed or 1, passed through br.a,
    // so the repeated call carries bit 0 set; when composer.m() returns null nothing is
    // registered.
    val scope = composer.m()
    if (scope != null) {
        scope.a { restartComposer: s, _: Int ->
            renderPickClient(
                viewModel,
                restartComposer,
                br.a(changed or 1)
            )
        }
    }
}

/**
 * Forwards each intent unchanged; it is the only code in this file that calls viewModel.onIntent.
 */
private fun selectPick(viewModel: PickClientViewModel, intent: PickClientIntent) {
    viewModel.onIntent(intent)
}

/**
 * Builds a new PickNavigation wrapping FinishPage on every call rather than reusing one instance.
 */
private fun notifyPickRequested(onSelectorIntent: (PickClientIntent) -> Unit) {
    onSelectorIntent(PickNavigation(FinishPage))
}

/**
 * Chooses exactly one view per call from the runtime type of pickState. Each branch sits between
 * its own composer.b key and a matching composer.i(), so no two branches share a key.
 */
private fun renderPickState(
    pickState: ViewState<*>,
    onSelectorIntent: (PickClientIntent) -> Unit,
    composer: s,
    changed: Int
) {
    if (composer.a((changed and 3) != 2, changed and 1)) {
        // The same height value, 200, goes into the bx.b(z.b, height) call of the loading, error
        // and empty views; the list branch does not use it.
        val height = g_2.c(200.0f)
        if (pickState is Loading) {
            composer.b(158125334)
            StatusViews.loading(
                bx.b(z.b, height), null, null, 0.0f, 0L, composer, 6, 30
            )
            composer.i()
        } else if (pickState is Failure) {
            composer.b(158260804)
            StatusViews.error(
                bx.b(z.b, height),
                pickState,
                null, 0L, null, composer, 6, 28
            )
            composer.i()
        } else if (pickState is Empty) {
            composer.b(-1241813944)
            StatusViews.empty(
                bx.b(z.b, height), null, null, 0L, 0.0f, composer, 6, 30
            )
            composer.i()
        } else {
            // A ViewState that is none of the four types still calls composer.b and composer.i()
            // with its own key before throwing NoWhenBranchMatchedException, keeping the two calls
            // paired.
            if (pickState !is Content) {
                composer.b(-1241826003)
                composer.i()
                throw NoWhenBranchMatchedException()
            }
            composer.b(158590334)
            // The payload is cast to PickList, the imported alias of PickClientUiModel; any other
            // data type throws ClassCastException.
            val pickList = pickState.data as PickList

            val listState = P.a(0, 0, composer, 0, 3)
            val listModifier = ComposeUtils.scrollbar(bx.c(z.b, 0.0f, 1), listState, null, composer, 6, 2)
            val contentPadding = bc.a(0.0f, g_2.c(16.0f), 1)
            // Placeholders only; the default mask 504 makes the list use its own defaults.
            val reverseLayout = false
            val arrangement: y? = null
            val alignment: androidx.compose.ui.g_2? = null
            val flingBehavior: aW? = null
            val userScrollEnabled = false
            val overscroll: bJ? = null
            // Kotlin's or on Booleans does not short-circuit, so composer.b runs for both pickList
            // and onSelectorIntent on every pass, even when the first already reports a change.
            val inputsChanged = composer.b(pickList) or composer.b(onSelectorIntent)
            val remembered = composer.t()
            val listContent: (androidx.compose.b.f.B) -> Unit =
                if (!inputsChanged && remembered !== t.a()) {
                    remembered as (androidx.compose.b.f.B) -> Unit
                } else {
                    val content: (androidx.compose.b.f.B) -> Unit = { listScope: androidx.compose.b.f.B ->
                        populateItems(listScope, pickList, onSelectorIntent)
                    }
                    composer.a(content)
                    content
                }
            androidx.compose.b.f.b_2.a(
                listModifier,
                listState,
                contentPadding,
                reverseLayout,
                arrangement,
                alignment,
                flingBehavior,
                userScrollEnabled,
                overscroll,
                listContent,
                composer,
                384,
                504
            )
            composer.i()
        }
    } else {
        composer.n()
    }
}

private fun populateItems(
    listScope: androidx.compose.b.f.B,
    pickList: PickList,
    onSelectorIntent: (PickClientIntent) -> Unit
) {
    // listScope.a receives items.size, PickItemRenderer, PickItemKeyFunction and PickItemRow
    // wrapped by j_2.a. The last three all share this same items list, so an index given to any of
    // them refers to the same item.
    val items = pickList.items
    val key: (Int, PickItem) -> Any = { index: Int, item: PickItem ->
        itemKey(index, item)
    }
    listScope.a(
        items.size,
        PickItemRenderer(key, items),
        PickItemKeyFunction(items),
        j_2.a(2039820996, true, PickItemRow(items, onSelectorIntent))
            as Function4<androidx.compose.b.f.c_2, Int, s, Int, Unit>
    )
}

/**
 * Prefixing the index keeps keys distinct even when subtitles repeat: items at 0 and 1, both
 * subtitled "x", get "0:x" and "1:x".
 */
private fun itemKey(index: Int, item: PickItem): Any = "$index:${item.subtitle}"

fun renderPickItem(
    item: PickItem,
    onSelectorIntent: (PickClientIntent) -> Unit,
    parentComposer: s,
    changed: Int
) {
    // Dirty bits come in pairs: 4 or 2 for item from composer.b(item), and 32 or 16 for
    // onSelectorIntent from composer.c. Each pair is probed only when the caller left it clear.
    val composer = parentComposer.c(-117165623)
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty = dirty or (if (composer.b(item)) 4 else 2)
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.c(onSelectorIntent)) 32 else 16)
    }
    // Masking with 0x13 keeps bits 0, 1 and 4, and the result equals 18 only when both pairs read
    // unchanged (2 and 16) with bit 0 clear. A changed item gives 4 or 16 = 20, which masks to 16,
    // so the first argument is true.
    if (composer.a((dirty and 0x13) != 18, dirty and 1)) {
        val fillWidth = bx.a(z.b, 0.0f, 1)
        val enabled = false
        val clickLabel: String? = null
        val role: l_2? = null
        val indication: androidx.compose.b.c.t? = null
        // The click lambda captures both item and onSelectorIntent. It is rebuilt when either pair
        // reads exactly changed (4 for the item, 32 for the callback); otherwise the stored one is
        // reused unless it is the t.a() instance.
        val inputsChanged = ((dirty and 0x70) == 32) or ((dirty and 0xe) == 4)
        val remembered = composer.t()
        val onClick: () -> Unit = if (!inputsChanged && remembered !== t.a()) {
            remembered as () -> Unit
        } else {
            val handler: () -> Unit = {
                selectItem(onSelectorIntent, item)
            }
            composer.a(handler as Any)
            handler
        }
        val rowModifier = af.a(
            fillWidth,
            enabled,
            clickLabel,
            role,
            indication,
            onClick,
            15
        )

        // Box node
        val boxPolicy = B.a(androidx.compose.ui.f_2.a(), false)
        val boxKeyHash = java.lang.Long.hashCode(m.d(composer, 0))
        val boxLocals = composer.u()
        val boxModifier = s_2.a(composer, rowModifier)
        val boxFactory = k_2.a()
        if (composer.a() !is androidx.compose.d.c_2) m.a()
        composer.p()
        if (composer.b()) composer.a(boxFactory)
        else composer.q()
        cz.a(composer, boxPolicy, k_2.e())
        cz.a(composer, boxLocals, k_2.d())
        cz.a(composer, boxKeyHash, k_2.f())
        cz.a(composer, k_2.g())
        cz.a(composer, boxModifier, k_2.c())

        val boxScope = F.a as E
        val imageModifier =
            bc
                .a(
                    z.b,
                    g_2.c(16.0f),
                    0.0f,
                    0.0f,
                    0.0f,
                    14
                )
        ItemIcon.itemIcon(
            boxScope
                .a(imageModifier, androidx.compose.ui.f_2.d()),
            g_2.c(42.0f),
            item.image, composer, 48
        )
        // The inner bc.a gets 76 as its second value, and as its fourth, 48 when
        // item.hasTrailingIcon is true or 16 when false; that flag is the only item field feeding
        // this chain.
        val textModifier =
            bc
                .a(
                    bc
                        .a(
                            bx
                                .a(
                                    boxScope.a(
                                        z.b,
                                        androidx.compose.ui.f_2.d()
                                    ), 0.0f, 1
                                ),
                            g_2
                                .c(76.0f),
                            0.0f,
                            if (item
                                    .hasTrailingIcon
                            ) g_2.c(48.0f)
                            else g_2.c(16.0f),
                            0.0f,
                            10
                        ),
                    0.0f,
                    g_2.c(8.0f),
                    1
                )

        // Column node
        val columnPolicy = K
            .a(
                androidx.compose.b.e.e.c(), androidx.compose.ui.f_2.m(),
                composer, 0
            )
        // The column repeats the box's sequence of calls with columnPolicy and textModifier. The
        // two ik.a calls for title and subtitle fall between it and the first composer.r().
        val columnKeyHash = java.lang.Long.hashCode(m.d(composer, 0))
        val columnLocals = composer.u()
        val columnModifier = s_2.a(composer, textModifier)
        val columnFactory = k_2.a()
        if (composer.a() !is androidx.compose.d.c_2) m.a()
        composer.p()
        if (composer.b()) composer.a(columnFactory)
        else composer.q()
        cz.a(composer, columnPolicy, k_2.e())
        cz.a(composer, columnLocals, k_2.d())
        cz.a(composer, columnKeyHash, k_2.f())
        cz.a(composer, k_2.g())
        cz.a(composer, columnModifier, k_2.c())

        // Title and subtitle differ only in the text and in which member of dV.b(composer, dV.b)
        // is read, g() here and m() below; every other argument is the same.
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
            null, dV.b(composer, dV.b).g(), composer, 0, 0,
            131070
        )

        ik.a(
            item.subtitle,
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
            null, dV.b(composer, dV.b).m(), composer, 0, 0,
            131070
        )
        composer.r()

        val iconModifier =
            bc
                .a(
                    boxScope.a(
                        z.b,
                        androidx.compose.ui.f_2.f()
                    ),
                    0.0f,
                    0.0f,
                    g_2.c(16.0f),
                    0.0f,
                    11
                )
        // The trailing icon is passed to dI.a either way. Without a trailing icon,
        // bx.c(iconModifier, g_2.c(0.0f)) is chained on; otherwise only z.b is.
        val sizedIconModifier = iconModifier.a(
            if (!item.hasTrailingIcon) bx.c(iconModifier, g_2.c(0.0f))
            else z.b
        )
        dI
            .a(
                q.a(Drawables.itemTrailingIcon, composer, 0),
                null,
                sizedIconModifier,
                ThemeColors.iconTint(
                    dV.a(
                        composer, dV.b
                    ), composer, 0
                ), composer,
                0x30 or androidx.compose.ui.h.d.b_2.b, 0
            )
        // This second composer.r() comes after the trailing icon, matching the box sequence begun
        // before the image, just as the first one matched the column.
        composer.r()
    } else {
        composer.n()
    }

    // Registers the same kind of restart as renderPickClient, repeating item and onSelectorIntent
    // with bit 0 of changed set.
    val scope = composer.m()
    if (scope != null) {
        scope.a { restartComposer: s, _: Int ->
            renderPickItem(item, onSelectorIntent, restartComposer, br.a(changed or 1))
        }
    }
}

/**
 * A row click sends the item's stored intent rather than building one, so each PickItem determines
 * what selecting it does.
 */
private fun selectItem(onSelectorIntent: (PickClientIntent) -> Unit, item: PickItem) {
    onSelectorIntent(item.intent)
}
