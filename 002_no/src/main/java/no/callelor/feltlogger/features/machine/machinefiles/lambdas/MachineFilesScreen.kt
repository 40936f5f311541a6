/*
 * Renders the machine-files screen: a scaffold titled from the view model's result, an optional
 * filter selector, and a card with a scrollable list of file rows. The screen reads two flows from
 * the view model, state and filters, and recomposes when either emits. Every user action becomes a
 * MachineFilesIntent passed to viewModel.onIntent, including back, retry and row clicks. Body and
 * FileRow receive only the unwrapped data and that one callback, never the view model. Apart from
 * the list scroll position, the screen keeps no state of its own.
 */
package no.callelor.feltlogger.features.machine.machinefiles.lambdas

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import no.callelor.common.model.BoxMissing
import no.callelor.common.model.BoxNotSelected
import no.callelor.common.model.ModelError
import no.callelor.common.model.UnexpectedError
import no.callelor.common.model.data
import no.callelor.ui.compose.components.layout.scaffold.ScreenScaffold
import no.callelor.design.compose.ui.components.state.ModelResultContent
import no.callelor.design.compose.ui.selector.SegmentedSelector
import no.callelor.design.compose.ui.theme.BorderDefaults
import no.callelor.design.compose.ui.util.SideBorder
import no.callelor.ui.compose.common.state.collectState
import no.callelor.ui.scrollbar.scrollbar
import no.callelor.design.compose.ui.util.sideBorders
import no.callelor.feltlogger.features.machine.machinefiles.MachineFilesViewModel
import no.callelor.feltlogger.features.machine.machinefiles.presentation.MachineFileEntry
import no.callelor.feltlogger.features.machine.machinefiles.presentation.MachineFilesIntent
import no.callelor.feltlogger.features.machine.machinefiles.presentation.MachineFilesUiModel
import no.callelor.feltlogger.features.machine.machinefiles.presentation.NavigateTo
import no.callelor.feltlogger.features.machine.machinefiles.presentation.Retry
import no.callelor.feltlogger.features.machine.machinefiles.presentation.SwitchFileFilter
import no.callelor.feltlogger.features.destination.AddFeltBoks
import no.callelor.feltlogger.features.destination.FinishPage
import no.callelor.feltlogger.features.destination.PickFeltBoks
import no.callelor.feltlogger.ui.icons.servicemapping.serviceIcon

import org.jetbrains.compose.resources.painterResource
import unnamed.mutedText

@Composable
fun MachineFilesScreen(viewModel: MachineFilesViewModel) {
    // The value is read on every recomposition, so a new emission from either flow recomposes this
    // function.
    val modelResult = viewModel.state.collectState().value
    val filters = viewModel.filters.collectState().value
    // A single lambda is handed down so that nested composables can send intents without holding a
    // reference to the view model.
    val onIntent: (MachineFilesIntent) -> Unit = { intent -> viewModel.onIntent(intent) }
    // The selector is shown only when filters is non-empty. Back is sent as an intent to
    // FinishPage rather than popping navigation here.
    ScreenScaffold(
        title = modelResult.title,
        subtitle = modelResult.subtitle,
        onBack = { onIntent(NavigateTo(FinishPage)) },
        containerColor = Color.Transparent,
        showDivider = true,
        actions = {
            if (filters.isNotEmpty()) {
                // Any selected segment toggles the file filter.
                SegmentedSelector(
                    Modifier.sizeIn(minWidth = 360.dp).padding(horizontal = 16.dp),
                    filters,
                    true,
                ) { _ -> onIntent(SwitchFileFilter) }
            }
        },
    ) {
        Box {
            // The list state is remembered in this Box, outside ModelResultContent, so the scroll
            // position stays at this call site even if the content below is swapped out and
            // recomposed.
            val listState = rememberLazyListState()
            // Each error type maps to one action. UnexpectedError and any unlisted error trigger
            // Retry. BoxNotSelected opens the picker, and BoxMissing opens a newly constructed
            // AddFeltBoks destination.
            ModelResultContent(
                modelResult,
                onErrorAction = { error: ModelError ->
                    when (error) {
                        is UnexpectedError -> onIntent(Retry)
                        is BoxNotSelected -> onIntent(NavigateTo(PickFeltBoks))
                        is BoxMissing -> onIntent(NavigateTo(AddFeltBoks()))
                        else -> onIntent(Retry)
                    }
                },
            ) {
                // Body gets the data already unwrapped from the result, together with the list
                // state remembered above.
                Body(modelResult.data, listState, onIntent)
            }
        }
    }
}

@Composable
private fun Body(uiModel: MachineFilesUiModel, listState: LazyListState, onIntent: (MachineFilesIntent) -> Unit) {
    Card(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        // isLast compares each index with lastIndex. With three files, lastIndex is 2, so only the
        // row at index 2 gets true. An empty list produces no rows.
        LazyColumn(
            modifier = Modifier.scrollbar(listState).fillMaxWidth(),
            state = listState,
        ) {
            // Keying items by entry.fullPath keeps each row's composition and click handling tied to its
            // file when the list reorders or the filter changes. Paths are unique within a folder,
            // so no two rows share a key.
            itemsIndexed(uiModel.machineFiles, key = { _, entry -> entry.fullPath }) { index, entry ->
                FileRow(Modifier, entry, index == uiModel.machineFiles.lastIndex, onIntent)
            }
        }
    }
}

@Composable
private fun FileRow(modifier: Modifier, entry: MachineFileEntry, isLast: Boolean, onIntent: (MachineFilesIntent) -> Unit) {
    // Modifiers apply outer to inner. clickable comes before the horizontal padding, so the full
    // row width is tappable. sideBorders comes after it, so the divider is inset 16dp on each
    // side.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable { onIntent(entry.intent) }
            .padding(horizontal = 16.dp)
            // The last row gets an invisible bottom border instead of the divider.
            .sideBorders(
                bottom = if (!isLast) {
                    BorderDefaults.divider
                } else {
                    SideBorder(0.dp, MaterialTheme.colorScheme.surface)
                },
            ),
    ) {
        // The vertical 16dp padding sits inside the bordered area, so the divider lies below the
        // padded content.
        Box(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
            // The icon is picked from entry.name through serviceIcon. A null contentDescription
            // makes accessibility services skip it. With 8dp padding on every side around 36dp, it
            // takes up 52dp of width.
            Icon(
                painter = painterResource(entry.name.serviceIcon()),
                contentDescription = null,
                modifier = Modifier.padding(8.dp).size(36.dp).align(Alignment.CenterStart),
                tint = MaterialTheme.colorScheme.primary,
            )
            // The 64dp start padding clears the icon's 52dp footprint and leaves a 12dp gap before
            // the text.
            Column(modifier = Modifier.padding(start = 64.dp)) {
                Text(
                    text = entry.displayName,
                    modifier = Modifier.padding(bottom = 4.dp),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.titleMedium.copy(fontSize = 16.sp),
                )
                // The second line reads date, dash, size, all in the muted color. It relies on 8dp
                // paddings on either side of the dash rather than on spacer elements.
                Row {
                    Text(
                        text = entry.date,
                        modifier = Modifier.padding(end = 8.dp),
                        color = MaterialTheme.colorScheme.mutedText,
                    )
                    Text(
                        text = "-",
                        modifier = Modifier,
                        color = MaterialTheme.colorScheme.mutedText,
                    )
                    Text(
                        text = entry.sizeData,
                        modifier = Modifier.padding(start = 8.dp),
                        color = MaterialTheme.colorScheme.mutedText,
                    )
                }
            }
        }
    }
}
