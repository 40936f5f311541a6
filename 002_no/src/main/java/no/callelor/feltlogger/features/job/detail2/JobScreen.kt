/*
 * Shows a job screen driven by a view model's state: a scaffold with a toolbar button that can
 * carry a badge, a body that loads and then branches on the page type, and an overlay row showing
 * the current client question. The state is collected once in JobContent, and every user action
 * goes back through one onEvent lambda that forwards to viewModel.onIntent. A message page shows a
 * centred image, a message and a button. A details page stacks a job list under a form panel that
 * receives the search state. The overlay's button background fades in the first time it is
 * composed.
 */
package no.callelor.feltlogger.features.job.detail2

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

import unnamed.isDarkTheme

import kotlin.math.min

import no.callelor.common.model.UnauthorizedError
import no.callelor.ui.compose.common.state.collectState as collectAsUiState
import no.callelor.design.compose.components.text.AutoSizeConfig
import no.callelor.design.compose.components.text.AutoSizeText
import no.callelor.ui.compose.common.dimens.Dimens
import no.callelor.design.compose.components.toolbar.ToolbarButton
import no.callelor.ui.feedback.text.ActionButton as PrimaryButton
import no.callelor.design.compose.components.widgets.loadable.LoadableContent
import no.callelor.design.compose.components.widgets.loadable.StateMessage
import no.callelor.ui.compose.components.layout.scaffold.ScreenScaffold as AppScaffold
import no.callelor.app.ui.window.insets.topBarWindowInsets as scaffoldWindowInsets
import no.callelor.design.compose.components.widgets.status.icon.StatusIcon
import no.callelor.feltlogger.features.job.cache.PickJobViewModel as JobDetailViewModel
import no.callelor.feltlogger.features.job.model.EmptySearch as DetailsPanel
import no.callelor.feltlogger.features.job.model.JobAction as JobDetailEvent
import no.callelor.feltlogger.features.job.model.ScreenState as JobDetailPage
import no.callelor.feltlogger.features.job.model.JobPickerState as JobDetailsPage
import no.callelor.feltlogger.features.job.model.NoClientLoggedIn as JobMessagePage
import no.callelor.feltlogger.features.job.model.CurrentClient as JobQuestion
import no.callelor.feltlogger.features.job.model.NavigateTo as NavigateEvent
import no.callelor.feltlogger.features.job.model.ResetSearchAndShowUserJobs as RetryEvent
import no.callelor.feltlogger.features.destination.Settings as AddJobDestination
import no.callelor.feltlogger.features.destination.FeltLoggLogin as LoginDestination
import no.callelor.feltlogger.features.job.detail.ui.JobDetailScreen as JobDetailsList
import no.callelor.feltlogger.features.job.detail2.JobFormScreen as JobPanel
import no.callelor.feltlogger.features.job.model.JobCheckItem

import org.jetbrains.compose.resources.painterResource

import resources.Res
import resources.job_message_dark
import resources.job_message_light

@Composable
fun JobContent(
    viewModel: JobDetailViewModel,
) {
    // Children get only this callback and never the view model itself, so every action reaches the
    // view model through onIntent.
    val onEvent: (JobDetailEvent) -> Unit = { viewModel.onIntent(it) }
    // Every branch below reads this one snapshot, so the badge, the body and the overlay always
    // agree on which page is shown.
    val jobState = collectAsUiState(viewModel.state).value

    // While the state has no data (loading or error), this falls back to false, so the badge
    // appears only once data exists.
    val showBadge = jobState.dataOrNull?.showSettingsBadge ?: false

    AppScaffold(
        title = "",
        actions = {
            ToolbarButton(
                Modifier,
                showBadge,
                { onEvent(NavigateEvent(AddJobDestination())) },
            )
        },
    ) {
        // The error handler picks one of two routes: an error equal to UnauthorizedError navigates
        // to login, and any other error sends RetryEvent.
        LoadableContent(
            state = jobState,
            onError = { error ->
                if (error == UnauthorizedError) {
                    onEvent(NavigateEvent(LoginDestination()))
                } else {
                    onEvent(RetryEvent)
                }
            },
        ) {
            // The !! assumes this block runs only when jobState holds data; a null here would
            // throw a NullPointerException.
            jobItemWrapper(jobState.dataOrNull!!, onEvent)
        }
    }

    // Overlay that shows the question above the toolbar area
    Box(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(scaffoldWindowInsets()),
    ) {
        (jobState.dataOrNull as? JobDetailsPage)?.currentClient?.let { question ->
            questionItem(
                modifier = Modifier
                    .height(Dimens.toolbarHeight)
                    .zIndex(100f),
                q1 = question,
                onEvent = onEvent,
            )
        }
    }
}

/**
 * Chooses the body layout from the page type and the available width, and passes isWide to both
 * the list and the panel.
 */
@Composable
private fun jobItemWrapper(
    page: JobDetailPage,
    onEvent: (JobDetailEvent) -> Unit,
) {
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // For example, a 600dp-wide box gives true and a 360dp one gives false; exactly 500dp
        // counts as narrow.
        val isWide = maxWidth > 500.dp

        when (page) {
            is JobMessagePage -> {
                // Takes the smaller side of the box, so a 400x700dp box gives 400dp, and
                // JobSubsection draws its image at 180dp.
                val size = min(maxWidth.value, maxHeight.value).dp
                // The extra bottom padding of one toolbar height lifts the centred column up by
                // that much.
                JobSubsection(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(16.dp)
                        .padding(bottom = Dimens.toolbarHeight),
                    subsection = page,
                    size = size,
                    onEvent = onEvent,
                )
            }

            is JobDetailsPage -> {
                // When searchState is DetailsPanel, the list is centred and opaque. Otherwise it
                // is top-aligned with alpha 0, so it stays composed and laid out but is not
                // visible.
                val showsDetails = page.searchState is DetailsPanel
                LoadableContent(
                    state = page.userJobs,
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = if (showsDetails) Arrangement.Center else Arrangement.Top,
                ) {
                    // The cast requires the userJobs data to be a JobCheckItem; a null or any
                    // other type throws at this point.
                    JobDetailsList(
                        Modifier
                            .padding(top = 44.dp)
                            .fillMaxSize()
                            .alpha(if (showsDetails) 1f else 0f),
                        page.userJobs.dataOrNull as JobCheckItem,
                        PaddingValues(top = 40.dp, bottom = 16.dp),
                        true,
                        isWide,
                        onEvent,
                    )
                }
                // The panel is declared after the list inside the same box, so it draws on top of
                // it. The navigation-bar inset padding keeps it clear of the system bar.
                JobPanel(
                    Modifier
                        .padding(top = 16.dp)
                        .padding(horizontal = 16.dp)
                        .padding(WindowInsets.navigationBars.asPaddingValues()),
                    page.searchState,
                    isWide,
                    onEvent,
                )
            }
        }
    }
}

/**
 * Draws the current question as a one-line button with an icon, whose background fades from
 * transparent to half-opaque surfaceVariant. Tapping it sends the question's own intent.
 */
@Composable
private fun questionItem(
    modifier: Modifier,
    q1: JobQuestion,
    onEvent: (JobDetailEvent) -> Unit,
) {
    var showScrim by remember { mutableStateOf(false) }
    // The target is 0.5 when the scrim is on and 0 otherwise, and the change is animated over
    // 750ms with ease-in-out.
    val scrimAlpha by animateFloatAsState(
        targetValue = if (showScrim) 0.5f else 0f,
        animationSpec = tween(durationMillis = 750, easing = FastOutSlowInEasing),
    )

    // The key is constant, so this runs only once, when the item enters composition. Flipping the
    // flag to true starts the 0 to 0.5 fade, and a new q1 does not restart it.
    LaunchedEffect("showScrimColor") {
        showScrim = true
    }

    Box(modifier = modifier, contentAlignment = Alignment.CenterStart) {
        TextButton(
            onClick = { onEvent(q1.intent) },
            colors = ButtonDefaults.textButtonColors(
                containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = scrimAlpha),
            ),
        ) {
            StatusIcon(
                Modifier.padding(end = 16.dp),
                24.dp,
                q1.icon,
            )

            // Text starts at titleMedium size and may shrink to as small as 10sp to fit on a
            // single line.
            AutoSizeText(
                text = q1.name,
                autoSize = AutoSizeConfig(
                    minFontSize = 10.sp,
                    maxFontSize = MaterialTheme.typography.titleMedium.fontSize,
                ),
                color = if (isDarkTheme()) {
                    // In dark theme the text uses onSurface, and in light theme it uses the
                    // primary colour.
                    MaterialTheme.colorScheme.onSurface
                } else {
                    MaterialTheme.colorScheme.primary
                },
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium,
            )
        }
    }
}

/**
 * Lays out a centred column with a theme-dependent image sized at 45% of the size it is given, the
 * page's message, and a button that sends the page's intent.
 */
@Composable
private fun JobSubsection(
    modifier: Modifier = Modifier,
    subsection: JobMessagePage,
    size: Dp,
    onEvent: (JobDetailEvent) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image has a null contentDescription, so accessibility services treat it as
        // decorative and skip it.
        Image(
            painter = painterResource(
                if (isDarkTheme()) Res.drawable.job_message_dark else Res.drawable.job_message_light
            ),
            contentDescription = null,
            modifier = Modifier.size(size * 0.45f),
        )
        // Empty PaddingValues adds no inner padding; only the vertical 16dp modifier spaces the
        // message from the image and the button.
        StateMessage(
            Modifier.padding(vertical = 16.dp),
            subsection.message,
            PaddingValues(),
        )
        // The button label and the event it sends both come from the page, so this composable
        // decides nothing about what the action does.
        PrimaryButton(
            text = subsection.buttonText,
            onClick = {
                onEvent(subsection.intent)
            },
        )
    }
}
