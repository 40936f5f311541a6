/*
 * Renders the settings screen from the view model's model flow and from the screen size state.
 * Every item action goes through one remembered handler. A SaveAction only opens a confirmation
 * dialog, and confirming it dispatches ResetAction; every other action goes straight to the view
 * model. Items are laid out in a FlowRow, and each one records its vertical offset. An effect uses
 * these offsets to animate the shared scroll state to the model's scrollTarget. Every fourth
 * counter callback from the frame dispatches a Tick.
 */
package no.callelor.feltlogger.features.settings.settings.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import no.callelor.feltlogger.app.ScreenStateViewModel
import no.callelor.feltlogger.features.profile.model.DefaultProfile
import no.callelor.feltlogger.features.settings.settings.SettingsViewModel2 as SettingsViewModel
import no.callelor.feltlogger.features.settings.settings.items.ProfileAction
import no.callelor.feltlogger.features.settings.settings.items.ResetAction
import no.callelor.feltlogger.features.settings.settings.items.SaveAction
import no.callelor.feltlogger.features.settings.settings.items.SettingsAction
import no.callelor.feltlogger.features.settings.settings.items.Tick
import no.callelor.ui.compose.core.scroll.ScrollIndicator
import no.callelor.ui.compose.common.state.collectState as collectAsStateWithLifecycle
import no.callelor.ui.scrollbar.scrollbar as scrollAware
import no.callelor.ui.compose.core.widgets.frame.ActivityFrame
import no.callelor.ui.compose.core.widgets.result.ErrorDialog
import no.callelor.ui.compose.core.widgets.result.ResultContent
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.cancel
import resources.reset
import resources.resetSettings
import resources.resetSettingsMessage
import resources.settings

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SettingsContent(
    viewModel: SettingsViewModel,
    screenModel: ScreenStateViewModel
) {

    // Both screen values are read on each recomposition, so a change in display class or bar size
    // lays the list out again.
    val isLargeDisplay = screenModel.isLargeDisplay.collectAsStateWithLifecycle().value
    val systemBarsSize = screenModel.systemBarsSize.collectAsStateWithLifecycle().value
    val dataDef = viewModel.model.collectAsState().value

    // Only the SaveAction branch of onAction sets this flag, and every path out of the dialog
    // clears it.
    var showSaveDialog by remember { mutableStateOf(false) }

    // Keyed on viewModel, so the same lambda instance is handed to every item until the view model
    // changes; it writes to the remembered flag, not to a captured copy.
    val onAction: (SettingsAction) -> Unit =
        remember(viewModel) {
            { action: SettingsAction ->
                when (action) {
                    is SaveAction -> showSaveDialog = true
                    else -> viewModel.dispatch(action)
                }
            }
        }

    if (showSaveDialog) {
        // Dismissing the dialog, cancelling and confirming all close it. Only confirming
        // dispatches ResetAction, so a SaveAction itself never reaches the view model.
        AlertDialog(
            onDismissRequest = { showSaveDialog = false },
            confirmButton = {
                Button(
                    onClick = {
                        showSaveDialog = false
                        viewModel.dispatch(ResetAction)
                    },
                ) {
                    Text(text = stringResource(Res.string.reset), color = MaterialTheme.colorScheme.onPrimary)
                }
            },
            dismissButton = {
                Button(
                    onClick = { showSaveDialog = false },
                ) {
                    Text(text = stringResource(Res.string.cancel), color = MaterialTheme.colorScheme.onPrimary)
                }
            },
            title = { Text(text = stringResource(Res.string.resetSettings)) },
            text = { Text(text = stringResource(Res.string.resetSettingsMessage)) },
        )
    }

    // Survives recomposition. Calls 1–3 only increment it, and call 4 reaches 4 % 4 == 0 and sends
    // Tick, as do calls 8, 12 and so on.
    val counter = remember { mutableIntStateOf(0) }

    // The subtitle falls back to an empty string while the model holds no data. Once the title
    // loads, ProfileAction(DefaultProfile) is dispatched through onAction.
    ActivityFrame(
        title = stringResource(Res.string.settings),
        subtitle = dataDef.dataOrNull?.title ?: "",
        onTitleLoaded = { onAction(ProfileAction(DefaultProfile)) },
        onCounter = {
            // every fourth call dispatches a tick
            counter.intValue++
            if (counter.intValue % 4 == 0) {
                onAction(Tick)
            }
        },
    ) {
        // Created outside ResultContent so the Column and the ScrollIndicator at the end of the
        // frame share one scroll state.
        val scrollState = rememberScrollState()

        ResultContent(dataDef = dataDef) {
            val settingsModel = dataDef.data
            // vertical position of each item, keyed by its index
            val itemPositions = remember { mutableStateMapOf<Int, Int>() }
            // Holds the last offset scrolled to, so a restart of the effect does not animate to
            // the same place again.
            val scrolledPosition = remember { mutableIntStateOf(0) }

            // Restarts when the target changes or when the map gains an entry. A target whose item
            // has not been laid out yet is therefore retried once that item reports its offset.
            LaunchedEffect(settingsModel.scrollTarget, itemPositions.size) {
                val target = settingsModel.scrollTarget ?: return@LaunchedEffect
                // No recorded offset yet means waiting for the next restart rather than scrolling.
                val position = itemPositions[target] ?: return@LaunchedEffect
                // For example, with target 3 at y = 640, the first run animates to 640. A later
                // restart with the map still holding 640 skips the scroll.
                if (scrolledPosition.intValue != position) {
                    scrolledPosition.intValue = position
                    scrollState.animateScrollTo(position)
                }
            }

            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .verticalScroll(scrollState)
                    .scrollAware(scrollState),
                verticalArrangement = Arrangement.Top,
            ) {

                // Any error is shown above the list, inside the same scrolling column.
                val error = settingsModel.error
                if (error != null) {
                    ErrorDialog(
                        modifier = Modifier.padding(bottom = 16.dp),
                        message = error,
                    )
                }

                // two columns on large displays, one otherwise
                val maxItemsInEachRow =
                    if (isLargeDisplay) (settingsModel.list.size / 2.0f).roundToInt() else Int.MAX_VALUE

                // On a large display, 7 items give (7 / 2.0f).roundToInt() = 4 items per row at
                // most; otherwise, row length is limited only by width.
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    maxItemsInEachRow = maxItemsInEachRow,
                ) {
                    settingsModel.list.forEachIndexed { index, item ->
                        val itemModifier = if (isLargeDisplay) {
                            // For example, a width of 800.dp caps each item at 800 / 2 − 36 =
                            // 364.dp.
                            Modifier.sizeIn(maxWidth = systemBarsSize.width / 2 - 36.dp)
                        } else {
                            Modifier.fillMaxWidth()
                        }
                        // The y offset is relative to the FlowRow and stored under the item's
                        // index, so a repeated layout overwrites that index's entry instead of
                        // adding one.
                        SettingsItemUpdate(
                            itemModifier.onGloballyPositioned { coordinates ->
                                itemPositions[index] = coordinates.positionInParent().y.toInt()
                            },
                            item,
                            systemBarsSize,
                            onAction,
                        )
                    }
                }
            }
        }

        // Aligned to the end edge of the frame, outside ResultContent, and tracks the same scroll
        // state as the list.
        ScrollIndicator(Modifier.align(Alignment.CenterEnd), scrollState)
    }
}

/**
 * The settings screen: the settings of [viewModel] laid out by the screen size that
 * [mainViewModel] tracks.
 */
@Composable
fun SettingsScreen(
    viewModel: SettingsViewModel,
    mainViewModel: ScreenStateViewModel,
) = SettingsContent(viewModel, mainViewModel)
