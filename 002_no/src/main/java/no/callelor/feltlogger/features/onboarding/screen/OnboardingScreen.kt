/*
 * Renders a swipeable onboarding flow in which each page shows an image picked by feature kind, a
 * header, a card per setting and a description, and below them a control area with a main button,
 * a forward icon button and page dots. Screen hosts a HorizontalPager, and each page is composed
 * from PageCard for its content and PageContent for its controls. Control clicks go through
 * handlePageEvent and handleNextPage, which either scroll the shared PagerState inside the given
 * CoroutineScope or pass an OnboardingAction to the caller. A forward tap on the last page sends
 * Finish instead of scrolling.
 */
package no.callelor.feltlogger.features.onboarding.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Button as c
import androidx.compose.material3.IconButton as e
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import no.callelor.feltlogger.features.onboarding.model.ExternalLinkEvent
import no.callelor.feltlogger.features.onboarding.model.FeatureKind
import no.callelor.feltlogger.features.onboarding.model.Finish
import no.callelor.feltlogger.features.onboarding.model.OnBoardingUiModel
import no.callelor.feltlogger.features.onboarding.model.OnboardingAction
import no.callelor.feltlogger.features.onboarding.model.Page
import no.callelor.feltlogger.features.loading.dots.LoadingDots
import no.callelor.shared.core.ui.compose.components.settings.SettingsRow
import org.jetbrains.compose.resources.painterResource
import resources.Drawables
import resources.chevron_left
import resources.folder
import resources.lockPermission
import resources.logo
import resources.map
import resources.permissions
import unnamed.BrandColors
import unnamed.appColorScheme

/**
 * Column weight of the control area. With PageCard's 0.4 image box and 0.35 text column, each page
 * splits its height 0.4 + 0.35 + 0.25 = 1.0.
 */
private const val FRACTION_SIZE = 0.25f
/**
 * Column weight of the header, settings and description block in PageCard.
 */
private const val FRACTION_TRACKING_BUTTON = 0.35f

/**
 * Shows the dot indicator in exactly one place: pinned top-end when showSkip is false, or below
 * the forward button when it is true.
 */
@Composable
fun Screen(
    pagerState: PagerState,
    scope: CoroutineScope,
    uiModel: OnBoardingUiModel,
    showSkip: Boolean,
    onAction: (action: OnboardingAction) -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // INDICATOR: at the top only when it is not shown below the page controls
        if (!showSkip) {
            Indicator(
                modifier = Modifier
                    .padding(top = 4.dp, end = 16.dp)
                    .align(Alignment.TopEnd),
                uiModel = uiModel,
                pagerState = pagerState
            )
        }
        // The page count comes from pagerState, not from uiModel, so the pager can ask for an
        // index that the pages list does not have.
        HorizontalPager(state = pagerState) { index ->
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Falls back to the last page when the index is past the end. An empty pages list
                // still throws here, because last() fails on an empty list.
                val item = uiModel.pages.getOrNull(index) ?: uiModel.pages.last()
                PageCard(
                    item = item,
                    onAction = onAction
                )
                // Controls are built from pagerState.currentPage, not from the index of this pager
                // page. While a swipe is in progress, both visible pages therefore show the
                // controls of the current page.
                PageContent(
                    uiModel = uiModel,
                    pagerState = pagerState,
                    scope = scope,
                    showSkip = showSkip,
                    onAction = onAction,
                )
            }
        }
    }
}

@Composable
private fun Indicator(
    modifier: Modifier,
    uiModel: OnBoardingUiModel,
    pagerState: PagerState
) {
    // Dot count follows uiModel.pages.size. Small and large dot sizes are equal, so the selected
    // dot differs only by color.
    LoadingDots(
        numberOfDots = uiModel.pages.size,
        modifier = modifier,
        selectedIndex = pagerState.currentPage,
        selectedColor = BrandColors.baseWhite.color,
        unSelectedColor = BrandColors.baseDark.color,
        smallDotSize = 12.dp, largeDotSize = 12.dp,
        dotSpacing = 12.dp
    )
}

@Composable
private fun ColumnScope.PageContent(
    uiModel: OnBoardingUiModel,
    pagerState: PagerState,
    scope: CoroutineScope,
    showSkip: Boolean,
    onAction: (action: OnboardingAction) -> Unit
) {
    Box(modifier = Modifier.weight(FRACTION_SIZE)) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Unlike the page lookup in Screen there is no fallback here. A currentPage at or past
            // pages.size throws an index error.
            val item = uiModel.pages[pagerState.currentPage]
            PageTitle(
                title = item.buttonText,
                modifier = Modifier
                    .width(248.dp)
                    .height(56.dp),
                onClick = { handlePageEvent(item.action, scope, onAction, pagerState) }
            )
            // With canProceed false the button is only made transparent, not removed, so it still
            // takes taps. handleNextPage checks canProceed again, so such a tap does nothing.
            e(
                { handleNextPage(item, pagerState, uiModel, onAction, scope) },
                Modifier
                    .alpha(if (item.canProceed) 1f else 0f)
                    .padding(top = 16.dp)
                    .height(48.dp)
            ) {
                Icon(
                    painter = painterResource(Drawables.chevron_left),
                    contentDescription = null
                )
            }
            // This is the second placement of the indicator, mirroring the check in Screen.
            if (showSkip) {
                Indicator(
                    modifier = Modifier
                        .height(48.dp)
                        .align(Alignment.CenterHorizontally),
                    uiModel = uiModel,
                    pagerState = pagerState
                )
            }
        }
    }
}

@Composable
private fun PageTitle(title: String, modifier: Modifier, onClick: () -> Unit) {
    // The click lambda only forwards to onClick, which for the caller is handlePageEvent bound to
    // the current page's action.
    c(
        { onClick() },
        modifier,
    ) {
        Text(text = title)
    }
}

@Composable
private fun ColumnScope.PageCard(
    item: Page,
    onAction: (action: OnboardingAction) -> Unit
) {
    Box(
        modifier = Modifier.weight(0.4f),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(
                when (item.kind) {
                    FeatureKind.Folder -> Drawables.folder
                    FeatureKind.Login -> Drawables.logo
                    FeatureKind.Map -> Drawables.map
                    FeatureKind.Notification -> Drawables.permissions
                    FeatureKind.App -> Drawables.logo
                    FeatureKind.Permission -> Drawables.lockPermission
                }
            ),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 28.dp)
                .sizeIn(maxHeight = 102.dp)
                .fillMaxWidth()
        )
    }
    // The 560 dp cap limits how wide the text and cards grow on large screens.
    Column(
        modifier = Modifier
            .weight(FRACTION_TRACKING_BUTTON)
            .sizeIn(maxWidth = 560.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ItemHeader(
            modifier = Modifier.padding(
                start = 32.dp,
                end = 32.dp,
                bottom = 8.dp
            ),
            text = item.header
        )
        Column {
            // One card per entry in item.settings. An empty list renders only the header and the
            // description.
            item.settings.forEach { setting ->
                Card(
                    modifier = Modifier.padding(16.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = BrandColors.baseBeige1.color,
                        contentColor = BrandColors.baseDark.color
                    )
                ) {
                    // Overrides onSurface only for this card's subtree, so the rest of the screen
                    // keeps the normal app color scheme.
                    MaterialTheme(
                        colorScheme = appColorScheme.copy(
                            onSurface = BrandColors.errorDialogConfirmationButton.color
                        )
                    ) {
                        val headline = setting.headline
                        SettingsRow(
                            headerText = headline,
                            onClickAction = if (setting.action != null) {
                                { onAction(setting.action) }
                            } else {
                                null
                            }
                        )
                    }
                }
            }
        }
        Text(
            text = item.description,
            modifier = Modifier.padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp
            ),
            color = BrandColors.errorDialogConfirmationButton.color,
            textAlign = TextAlign.Justify,
            lineHeight = 28.sp,
            style = MaterialTheme.typography.labelLarge
        )
    }
}

@Composable
private fun ItemHeader(
    modifier: Modifier,
    text: String
) {
    Text(
        text = text,
        modifier = modifier,
        color = Color.LightGray,
        fontWeight = FontWeight.W800,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.displayMedium
    )
}

/**
 * An ExternalLinkEvent is never forwarded to onAction; it only advances the pager by one page, for
 * example from page 1 to page 2. Every other action goes to the caller unchanged.
 */
private fun handlePageEvent(
    event: OnboardingAction,
    scope: CoroutineScope,
    onAction: (action: OnboardingAction) -> Unit,
    pagerState: PagerState
) {
    when (event) {
        is ExternalLinkEvent -> {
            scope.launch {
                pagerState.animateScrollToPage(pagerState.currentPage.inc())
            }
        }

        else -> {
            onAction(event)
        }
    }
}

/**
 * Nothing happens unless canProceed is true. With 3 pages, a tap on page 2 gives 2 + 1 == 3, so
 * Finish is sent; a tap on page 0 animates to page 1.
 */
private fun handleNextPage(
    item: Page, pagerState: PagerState,
    uiModel: OnBoardingUiModel, onAction: (action: OnboardingAction) -> Unit,
    scope: CoroutineScope
) {
    if (item.canProceed) {
        if (pagerState.currentPage.inc() == uiModel.pages.size) {
            onAction(Finish)
        } else {
            // The scroll is a suspend call, so it runs in the supplied scope rather than in the
            // click callback itself.
            scope.launch {
                pagerState.animateScrollToPage(pagerState.currentPage.inc())
            }
        }
    }
}
