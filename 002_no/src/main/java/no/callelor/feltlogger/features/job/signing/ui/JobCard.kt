/*
 * Builds the job screen from JobViewModel state and sends every user action back through
 * handleIntent. isExpanded picks where the action button goes: the top bar when expanded, or
 * pinned at the bottom of the content when collapsed. In the collapsed case, the preview's bottom
 * padding and the button's height share one value, so the two never overlap.
 */
package no.callelor.feltlogger.features.job.signing.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import no.callelor.ui.compose.common.state.collectState as collectAsUiState
import no.callelor.ui.compose.common.dimens.Dimens as AppTheme
import no.callelor.design.compose.common.widgets.layout.JobLayout
import no.callelor.ui.compose.components.layout.scaffold.ScreenScaffold
import no.callelor.feature.preview.view.PreviewContent
import no.callelor.feltlogger.features.destination.FinishPage
import no.callelor.feltlogger.features.job.signing.JobViewModel
import no.callelor.feltlogger.features.job.action3.JobAction
import no.callelor.feltlogger.features.job.action3.NavigateToAction

@Composable
fun JobCard(
    viewModel: JobViewModel,
    isExpanded: Boolean
) {
    val jobResult = collectAsUiState(viewModel.jobState).value
    // connectedState decides whether the preview is drawn at all, but the bottom button is shown
    // either way.
    val isSelectable = collectAsUiState(viewModel.connectedState).value

    // Keyed on viewModel, so both buttons and the back handler get the same lambda instance across
    // recompositions.
    val onJobAction: (JobAction) -> Unit = remember(viewModel) {
        { action -> viewModel.handleIntent(action) }
    }

    // Leaves room below the preview for the action button while it is shown
    val bottomPadding = if (isExpanded) 0.dp else 72.dp

    // Back is sent as an intent, not popped directly, so the view model decides how to reach
    // FinishPage.
    val navigateToFinishPage = remember(onJobAction) {
        { onJobAction(NavigateToAction(FinishPage)) }
    }

    ScreenScaffold(
        title = jobResult.title,
        onBack = navigateToFinishPage,
        actions = {
            if (isExpanded) {
                // The top-bar button needs both expanded mode and a non-null topBarContent;
                // otherwise the actions slot stays empty.
                jobResult.topBarContent?.let { signResult ->
                    ActionButton(
                        modifier = Modifier.padding(end = 16.dp),
                        signButton = signResult.button,
                        onAction = onJobAction,
                    )
                }
            }
        }
    ) {
        JobLayout(
            jobResult = jobResult
        ) {
            // The bottom button uses content's button, not topBarContent's, so the two modes can
            // show different buttons.
            val signResult = jobResult.content
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                if (isSelectable) {
                    // When collapsed, the preview's bottom padding is 72.dp on top of the
                    // navigation-bar inset; when expanded it is 0.dp.
                    PreviewContent(
                        Modifier
                            .padding(bottom = bottomPadding)
                            .padding(WindowInsets.navigationBars.asPaddingValues())
                            .fillMaxSize(),
                        signResult.preview
                    )
                }
                if (!isExpanded) {
                    // The button's height is bottomPadding (72.dp), matching the strip the preview
                    // leaves free. The trailing 16.dp padding falls inside that height, leaving a
                    // 40.dp-tall button.
                    ActionButton(
                        modifier = Modifier
                            .padding(WindowInsets.navigationBars.asPaddingValues())
                            .widthIn(max = AppTheme.maxContentWidth)
                            .fillMaxWidth()
                            .height(bottomPadding)
                            .align(Alignment.BottomCenter)
                            .padding(16.dp),
                        signButton = signResult.button,
                        onAction = onJobAction,
                    )
                }
            }
        }
    }
}
