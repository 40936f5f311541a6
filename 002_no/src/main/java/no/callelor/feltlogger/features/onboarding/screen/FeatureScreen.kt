/*
 * Builds the onboarding screen for a host. FeatureScreen collects host.uiState, makes an action
 * callback that forwards to host.dispatch, and hands both to ResultLayout.Content, whose content
 * lambda calls getContent. getContent gets the page count from the model, keeps one coroutine
 * scope, shows OnboardingPager, connects back presses through PagerControls, and adds
 * CompactFooter only in the non-expanded layout. PagerControls turns a back press into a Finish
 * dispatch on page 0, or into a scroll to the previous page launched in that shared scope.
 */
package no.callelor.feltlogger.features.onboarding.screen

import androidx.compose.b.e.E
import androidx.compose.b.e.bx
import androidx.compose.b.e.cd
import androidx.compose.b.g.P
import androidx.compose.b.g.Y
import androidx.compose.d.ac
import androidx.compose.d.br
import androidx.compose.d.d.j_2
import androidx.compose.d.s
import androidx.compose.d.t
import androidx.compose.ui.z
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.features.onboarding.OnBoardingHost
import no.callelor.feltlogger.features.onboarding.model.Finish
import no.callelor.feltlogger.features.onboarding.model.OnBoardingUiModel
import no.callelor.feltlogger.features.onboarding.model.OnboardingAction
import no.callelor.ui.compose.common.BackPressHandler
import no.callelor.ui.compose.common.CompactFooter
import no.callelor.ui.compose.common.background.ScreenBackground
import no.callelor.ui.compose.common.result.layout.ResultLayout
import no.callelor.ui.compose.common.state.MapColumnLayout
import no.callelor.ui.compose.common.state.TextInputBinder
import obfshim.*

fun FeatureScreen(host: OnBoardingHost, expanded: Boolean, composer: s, changed: Int) {
    val restartComposer = composer.c(-355700023)
    var dirty = changed
    // The host slot of dirty is filled only when the caller left bits 1-2 clear: it gets 4 if
    // restartComposer.c(host) is true, 2 otherwise. The expanded slot works the same way in bits
    // 4-5, with 32 or 16.
    if ((changed and 6) == 0) {
        dirty = dirty or (if (restartComposer.c(host)) 4 else 2)
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.b(expanded)) 32 else 16)
    }
    // With changed 0 and both checks false, dirty is 2|16 = 18, and 18 and 0x13 is 18, so the else
    // branch runs. A true host check gives 20, which masks to 16, so the body runs.
    if (restartComposer.a((dirty and 0x13) != 18, dirty and 1)) {
        val uiState = MapColumnLayout.collectAsState(host.uiState, restartComposer, 0).b() as ModelResult<*>
        val hostChanged = restartComposer.c(host)
        val cachedOnAction = restartComposer.t()
        val onAction: (OnboardingAction) -> Unit
        // The dispatch lambda is rebuilt only when the host check is true or the stored value is
        // identical to t.a(). Otherwise the stored lambda is reused, so the content gets the same
        // instance on each run.
        if (hostChanged || cachedOnAction === t.a()) {
            val created: (OnboardingAction) -> Unit = { action -> host.dispatch(action) }
            restartComposer.a(created)
            onAction = created
        } else {
            onAction = cachedOnAction as (OnboardingAction) -> Unit
        }
        ScreenBackground.Background(bx.c(z.b, 0f, 1), 0L, null, restartComposer, 6, 6)
        ResultLayout.Content(
            uiState,
            cd.a(z.b),
            null,
            null,
            0L,
            j_2.a(1303366032, true, { layoutScope: E, contentComposer: s, contentChanged: Int ->
                layoutScope.getContent(uiState, expanded, onAction, host, contentComposer, contentChanged)
            }, restartComposer, 54),
            restartComposer,
            196608,
            28,
        )
    } else {
        restartComposer.n()
    }
    // When m() is non-null, this registers a lambda that calls FeatureScreen again with the same
    // host and expanded, and with changed having bit 0 set.
    restartComposer.m()?.a { nested: s, _: Int ->
        FeatureScreen(host, expanded, nested, br.a(changed or 1))
    }
}

private fun E.getContent(
    uiState: ModelResult<*>,
    expanded: Boolean,
    onAction: (OnboardingAction) -> Unit,
    host: OnBoardingHost,
    composer: s,
    changed: Int,
) {
    if (composer.a((changed and 0x11) != 16, changed and 1)) {
        // This needs uiState to hold an OnBoardingUiModel; any other value, null included, makes
        // the cast throw.
        val model = uiState.dataOrNull as OnBoardingUiModel
        val modelChanged = composer.b(model)
        val cachedPageCount = composer.t()
        val pageCount: () -> Int
        // The page-count lambda captures only model, so a new one is stored only when
        // composer.b(model) is true or the stored value is t.a().
        if (modelChanged || cachedPageCount === t.a()) {
            val created: () -> Int = { itemCount(model) }
            composer.a(created)
            pageCount = created
        } else {
            pageCount = cachedPageCount as () -> Int
        }
        val pagerState: P = Y.a(0, 0f, pageCount, composer, 0, 3)

        // Coroutine scope remembered for the lifetime of this composition.
        val cachedScope = composer.t()
        val scope: CoroutineScope
        // No input is checked here, so the scope is created on the first run and then kept;
        // OnboardingPager and PagerControls both receive this same scope.
        if (cachedScope === t.a()) {
            val created = ac.a(EmptyCoroutineContext, composer)
            composer.a(created)
            scope = created
        } else {
            scope = cachedScope as CoroutineScope
        }

        OnboardingScreen.OnboardingPager(pagerState, scope, model, expanded, onAction, composer, 0)

        val hostChanged = composer.c(host)
        val cachedOnFinish = composer.t()
        val onFinish: () -> Unit
        if (hostChanged || cachedOnFinish === t.a()) {
            val created: () -> Unit = { host.dispatch(Finish) }
            composer.a(created)
            onFinish = created
        } else {
            onFinish = cachedOnFinish as () -> Unit
        }
        PagerControls(pagerState, scope, onFinish, composer, 0)

        // Each branch calls composer.b with its own key and ends with composer.i(), so both arms
        // make matching calls even though only the non-expanded one shows the footer.
        if (!expanded) {
            composer.b(2073646873)
            CompactFooter.Content(composer, 0)
            composer.i()
        } else {
            composer.b(2073701650)
            composer.i()
        }
    } else {
        composer.n()
    }
}

private fun PagerControls(
    pagerState: P,
    scope: CoroutineScope,
    onFinish: () -> Unit,
    composer: s,
    changed: Int,
) {
    val restartComposer = composer.c(-1638173724)
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty = dirty or (if (restartComposer.b(pagerState)) 4 else 2)
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.c(scope)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.c(onFinish)) 256 else 128)
    }
    // 0x93 covers bit 0 and the three argument slots. 146 is 2+16+128, the value when all three
    // slot checks were false and bit 0 is clear, and that value sends control to the else branch.
    if (restartComposer.a((dirty and 0x93) != 146, dirty and 1)) {
        // The back lambda is rebuilt when the pagerState slot holds 4, the onFinish slot holds
        // 256, or the scope check is true. For example, dirty 2|16|256 = 274 masks to 256 under
        // 0x380.
        val invalid = ((dirty and 0xe) == 4) or ((dirty and 0x380) == 256) or restartComposer.c(scope)
        val cachedOnBack = restartComposer.t()
        val onBack: () -> Unit
        if (invalid || cachedOnBack === t.a()) {
            val created: () -> Unit = {
                // Back on the first page finishes onboarding, otherwise it goes one page back.
                if (pagerState.t() == 0) {
                    onFinish()
                } else {
                    // Scrolling is a suspend call, so it is launched in the shared scope. On page
                    // 3, scrollToPreviousPage targets page 2.
                    TextInputBinder.launch(scope, null, null, { pagerState.scrollToPreviousPage() }, 3)
                }
            }
            restartComposer.a(created)
            onBack = created
        } else {
            onBack = cachedOnBack as () -> Unit
        }
        BackPressHandler.Handle(false, onBack, restartComposer, 0, 1)
    } else {
        restartComposer.n()
    }
    restartComposer.m()?.a { nested: s, _: Int ->
        PagerControls(pagerState, scope, onFinish, nested, br.a(changed or 1))
    }
}

/**
 * The page count is the size of model.pages, so an empty list gives 0 pages.
 */
private fun itemCount(model: OnBoardingUiModel) = model.pages.size
