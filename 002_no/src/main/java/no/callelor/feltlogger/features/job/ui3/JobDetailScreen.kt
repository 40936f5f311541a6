/*
 * Renders a job report screen from a ReportViewModel. It collects the syncing flag and the report
 * result as state, and sends back navigation, chip clicks, report-button choices and refreshes to
 * the view model's handleIntent. drawMap wraps the result in AppScaffold and ResultContent, then
 * branches on the loaded data. A table state shows a banner, chips, a data table and a report
 * button; a message state shows an icon, text and the same button in a centred card. showJobFrame
 * draws the report button and its option menu, and openSelectedJob is the single refresh path that
 * both retry and pull-to-refresh go through.
 */
package no.callelor.feltlogger.features.job.ui3

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.iconTint
import no.callelor.common.model.ModelError
import no.callelor.common.model.ModelResult
import no.callelor.common.model.data
import no.callelor.feltlogger.features.job.report.model.*
import no.callelor.feltlogger.features.job.report.ReportViewModel
import no.callelor.feltlogger.features.job.action2.ChipClickedAction
import no.callelor.feltlogger.features.job.action2.JobAction
import no.callelor.feltlogger.features.job.report.model.JobMessageState
import no.callelor.feltlogger.features.job.action2.JobState
import no.callelor.feltlogger.features.job.report.model.JobTableState
import no.callelor.feltlogger.features.job.action2.NavigateAction
import no.callelor.feltlogger.features.job.action2.ReportButton
import no.callelor.feltlogger.features.destination.FinishPage as Back
import no.callelor.ui.compose.core.chips.ChipRow
import no.callelor.results.DataTable
import no.callelor.results.TableScaling as TableScaleMode
import no.callelor.ui.compose.common.dimens.Dimens
import no.callelor.border.Border
import no.callelor.ui.compose.common.state.collectState as collectAsLifecycleState
import no.callelor.shared.ui.compose.modifier.borders as sideBorder
import no.callelor.ui.scrollbar.scrollbar as verticalScrollbar
import no.callelor.ui.compose.common.components.divider.AppDivider
import no.callelor.ui.compose.core.widget.layout.AppScaffold
import no.callelor.ui.compose.core.widget.state.ResultContent
import no.callelor.ui.compose.core.widget.state.StatusBanner
import org.jetbrains.compose.resources.painterResource

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun drawMap(reportViewModel: ReportViewModel, isLargeScreen: Boolean) {
    // The syncing flag is read only as the refreshing value for the pull-refresh state and
    // indicator below, so the spinner follows the view model rather than local UI state.
    val busy = reportViewModel.syncing.collectAsLifecycleState().value
    val jobResult = reportViewModel.reportFlow.collectAsLifecycleState().value
    // Passed down to the chip row and every report button, so each child sends its JobAction
    // through this one entry point.
    val onAction: (JobAction) -> Unit = { action -> reportViewModel.handleIntent(action) }

    val title = jobResult.title
    val subtitle = jobResult.subtitle

    AppScaffold(
        title = title,
        subtitle = subtitle,
        onNavigateBack = { reportViewModel.handleIntent(NavigateAction(Back)) },
        containerColor = Color.Transparent,
        edgeToEdge = true,
        actions = {
            // On large screens the chips and the report button sit in the top bar
            if (isLargeScreen) {
                // The safe cast leaves the top bar without actions when the data is a
                // JobMessageState or there is no data yet; only table states put chips and the
                // button up here.
                val state = jobResult.dataOrNull as? JobTableState
                if (state != null) {
                    // The clicked chip is ignored: any chip click sends the same
                    // ChipClickedAction.
                    ChipRow(Modifier.padding(horizontal = 16.dp), state.chips, false) { _ -> onAction(ChipClickedAction) }
                    // visible is left at its default false here, so the button keeps its own width
                    // instead of filling the bar.
                    showJobFrame(Modifier.padding(end = 16.dp), state.button, onClick = onAction)
                }
            }
        },
    ) {
        // Retry ignores the error value and reuses the refresh path. If the result carries no
        // data, openSelectedJob returns without sending anything.
        ResultContent(jobResult, onRetry = { _: ModelError -> openSelectedJob(jobResult, reportViewModel) }) {
            // The lambda closes over the jobResult from this composition, so a pull sends the
            // refreshAction of the state currently shown.
            val pullRefreshState = rememberPullRefreshState(
                busy,
                { openSelectedJob(jobResult, reportViewModel) },
                refreshingOffset = 92.dp,
            )
            Box(modifier = Modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
                // Reads data inside ResultContent's content block, which is where the loaded-state
                // layouts are drawn.
                when (val state = jobResult.data) {
                    is JobTableState -> {
                        // Leaves room for the bottom button bar on small screens
                        val bottomPadding = if (isLargeScreen) {
                            0.dp
                        } else {
                            76.dp + WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
                        }
                        // One scroll state feeds both verticalScroll and the scrollbar, so the
                        // scrollbar tracks the real scroll position.
                        val scrollState = rememberScrollState()
                        Column(
                            modifier = Modifier
                                .padding(bottom = bottomPadding)
                                .verticalScroll(scrollState)
                                .verticalScrollbar(scrollState)
                        ) {
                            // The banner is optional; when it is null, nothing is drawn and the
                            // chips or table move up.
                            state.banner?.let { StatusBanner(Modifier.padding(horizontal = 16.dp), it) }
                            if (!isLargeScreen) {
                                // On small screens the chips move out of the top bar into the
                                // scrolling content, above the table.
                                ChipRow(
                                    Modifier.padding(horizontal = 16.dp).padding(top = 16.dp).fillMaxWidth(),
                                    state.chips,
                                    true,
                                ) { _ -> onAction(ChipClickedAction) }
                            }
                            // animateContentSize smooths the card's height change when the table
                            // content changes size.
                            Card(modifier = Modifier.animateContentSize().fillMaxWidth().padding(16.dp)) {
                                // Large screens get the wide table and small screens the compact
                                // one. ScaleOrScroll is used only when the screen is large and the
                                // state is scrollable; every other case uses FirstColumnScales.
                                DataTable(
                                    Modifier.fillMaxWidth(),
                                    if (isLargeScreen) state.wideTable else state.compactTable,
                                    null,
                                    if (isLargeScreen && state.scrollable) TableScaleMode.ScaleOrScroll else TableScaleMode.FirstColumnScales,
                                )
                            }
                        }
                        // The bottom bar is a sibling of the scrolling Column inside the same Box,
                        // so it overlays the content. Its surface background and top border
                        // separate it from rows scrolled underneath.
                        if (!isLargeScreen) {
                            Box(
                                modifier = Modifier
                                    .align(Alignment.BottomCenter)
                                    .fillMaxWidth()
                                    .background(MaterialTheme.colorScheme.surface)
                                    .sideBorder(top = Border(Dimens.borderWidth, MaterialTheme.colorScheme.outlineVariant))
                            ) {
                                // visible is true here, so the button fills the bar and menu items
                                // are at least as wide as it. The bottom padding adds the
                                // navigation bar inset so the button sits above the system bar.
                                showJobFrame(
                                    Modifier
                                        .align(Alignment.Center)
                                        .fillMaxWidth()
                                        .padding(
                                            start = 16.dp,
                                            end = 16.dp,
                                            top = 16.dp,
                                            bottom = 16.dp + WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding(),
                                        ),
                                    state.button,
                                    true,
                                    onAction,
                                )
                            }
                        }
                        // Declared after the content so it is drawn above it, pinned to the top
                        // centre of the Box.
                        PullRefreshIndicator(
                            busy,
                            pullRefreshState,
                            Modifier.align(Alignment.TopCenter).alpha(0f).offset(y = Dimens.pullRefreshOffset),
                        )
                    }

                    is JobMessageState -> {
                        // Navigation bar insets are applied as padding so the message card ends
                        // above the system bar.
                        Column(modifier = Modifier.padding(WindowInsets.navigationBars.asPaddingValues())) {
                            state.banner?.let { StatusBanner(Modifier.padding(horizontal = 16.dp), it) }
                            Card(modifier = Modifier.padding(16.dp).fillMaxSize()) {
                                Box(modifier = Modifier.padding(16.dp).fillMaxSize()) {
                                    Column(
                                        modifier = Modifier.align(Alignment.Center),
                                        horizontalAlignment = Alignment.CenterHorizontally,
                                    ) {
                                        // The message text doubles as the icon's content
                                        // description.
                                        Icon(
                                            painterResource(state.icon.drawable),
                                            state.message,
                                            Modifier.size(92.dp).padding(8.dp),
                                            MaterialTheme.colorScheme.iconTint(),
                                        )
                                        Text(
                                            text = state.message,
                                            modifier = Modifier.padding(16.dp),
                                            fontSize = 22.sp,
                                            textAlign = TextAlign.Center,
                                        )
                                        // The message layout reuses the same button component,
                                        // with default width and the same action handler.
                                        showJobFrame(Modifier.padding(8.dp), state.button, onClick = onAction)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun showJobFrame(
    modifier: Modifier = Modifier,
    reportButton: ReportButton,
    visible: Boolean = false,
    onClick: (JobAction) -> Unit,
) {
    // Menu open state is remembered per button instance. It is set to true only by a button click
    // with several options and cleared on dismiss or on choosing an item.
    var showMenu by remember { mutableStateOf(false) }
    // BoxWithConstraints exposes maxWidth so that, when visible is true, menu items can be made at
    // least as wide as the space the button was given.
    BoxWithConstraints(modifier) {
        val width = maxWidth
        Button(
            // Opens the menu when there are several options, otherwise runs the only one
            onClick = {
                if (reportButton.options.size > 1) {
                    showMenu = true
                } else {
                    // Requires at least one option. With exactly one, its action runs directly and
                    // no menu opens.
                    onClick(reportButton.options.first().action)
                }
            },
            modifier = Modifier.then(if (visible) Modifier.fillMaxWidth() else Modifier),
            enabled = reportButton.enabled,
        ) {
            // The label and enabled flag come straight from the ReportButton; a disabled button
            // neither opens the menu nor runs an action.
            Text(reportButton.label)
        }
        // Items use sizeIn with the captured width as their minimum only when visible is true;
        // otherwise they size to their content.
        DropdownMenu(
            expanded = showMenu,
            onDismissRequest = { showMenu = false },
            modifier = Modifier.background(MaterialTheme.colorScheme.surface),
        ) {
            // Adds a small gap above the first item.
            Spacer(Modifier.size(6.dp))
            reportButton.options.forEachIndexed { index, option ->
                DropdownMenuItem(
                    text = {
                        Box {
                            val rowModifier = Modifier.height(56.dp).padding(horizontal = 2.dp)
                            Row(
                                modifier = rowModifier.then(if (visible) rowModifier.fillMaxWidth() else Modifier),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // Option icons are decorative and have no content description; the
                                // title next to them carries the meaning.
                                Icon(painterResource(option.icon.drawable), null, Modifier.size(24.dp))
                                Text(
                                    text = option.title,
                                    style = MaterialTheme.typography.bodyLarge,
                                    fontWeight = FontWeight.Medium,
                                    modifier = Modifier.padding(start = 8.dp),
                                )
                            }
                            // Dividers go under every item except the last. For example, with
                            // three options, the first two get a divider.
                            if (index != reportButton.options.lastIndex) {
                                AppDivider(Modifier.align(Alignment.BottomCenter).fillMaxWidth())
                            }
                        }
                    },
                    onClick = {
                        onClick(option.action)
                        showMenu = false
                    },
                    modifier = Modifier.sizeIn(minWidth = if (visible) width else 0.dp),
                )
            }
        }
    }
}

/**
 * Both pull-to-refresh and error retry call this, so refresh behaviour is defined by the state
 * rather than by the screen.
 */
private fun openSelectedJob(jobResult: ModelResult<out JobState>, reportViewModel: ReportViewModel) {
    // With no data in the result, there is no refresh action to send, so the call does nothing.
    val state = jobResult.dataOrNull ?: return
    // Each state supplies its own refreshAction, which goes through the same handleIntent path as
    // every other action.
    reportViewModel.handleIntent(state.refreshAction)
}
