/*
 * Renders a Material 3 search bar for jobs whose open state is driven only by whether searchState
 * is Searching. Typed text lives in the local queryState, and every change is also sent out as a
 * Search action. When the bar reports expanding, the text is emptied and Search("") is sent. When
 * it reports collapsing, ResetSearchAndShowUserJobs is sent. While searching, the content stacks
 * the status list, the job tree and a result column, and FormField events pass straight through to
 * dispatchEvent.
 */
package no.callelor.feltlogger.features.job.detail2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SearchBar
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import no.callelor.feltlogger.features.job.model.ClearAction
import no.callelor.feltlogger.features.job.model.JobAction
import no.callelor.feltlogger.features.job.model.JobCheckItem
import no.callelor.feltlogger.features.job.model.ResetSearchAndShowUserJobs
import no.callelor.feltlogger.features.job.model.Search
import no.callelor.feltlogger.features.job.model.SearchState
import no.callelor.feltlogger.features.job.model.Searching
import no.callelor.feltlogger.features.job.detail.ui.JobDetailScreen as FormField
import no.callelor.feltlogger.features.job.model.JobNode as VisibleJobTree
import no.callelor.feltlogger.features.job.model.GroupState as VisibleStatusList
import no.callelor.ui.compose.common.components.divider.AppDivider as AppIcon
import no.callelor.ui.compose.common.components.result.ModelResultColumn
import no.callelor.ui.compose.common.theme.FeltTextFieldColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun JobFormScreen(
        modifier: Modifier,
        searchState: SearchState,
        notifyToggled: Boolean,
        dispatchEvent: (JobAction) -> Unit
) {

    // remember has no key, so searchState.query is read only on first composition; later changes
    // to the query from outside do not reach the field.
    val queryState = remember { mutableStateOf(searchState.query) }

    val focusManager = LocalFocusManager.current
    // Expanding wipes the local text before dispatching, so the field starts empty. Collapsing
    // leaves the text as is and only dispatches the reset.
    val onFocusChanged = { hasFocus: Boolean ->
        if (hasFocus) queryState.value = ""
        onExpandedChanged(dispatchEvent, hasFocus)
    }
    // Both the bar and its input field take expanded from this value, so the bar opens only after
    // a dispatched action has produced a Searching state.
    val isSearching = searchState is Searching

    SearchBar(
            modifier = FeltTextFieldColors.searchBarModifier(modifier.fillMaxWidth()),
            shape = MaterialTheme.shapes.extraLarge,
            colors = FeltTextFieldColors.searchBarColors(),
            tonalElevation = 0.dp,
            shadowElevation = 0.dp,
            inputField = {
                SearchBarDefaults.InputField(
                        modifier = Modifier.fillMaxWidth(),
                        colors = FeltTextFieldColors.textFieldColors(),
                        query = queryState.value,
                        onQueryChange = { onTextChanged(queryState, dispatchEvent, it) },
                        onSearch = { onFieldSubmitted(focusManager, it) },
                        expanded = isSearching,
                        onExpandedChange = onFocusChanged,
                        placeholder = {
                            Text(
                                    text = searchState.hint,
                                    fontSize = 13.sp
                            )
                        },
                        leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
                        trailingIcon = {
                            // The clear button is only shown while searching
                            if (isSearching) {
                                // Clearing is routed through onClear, which picks the action from
                                // the current text before emptying it.
                                IconButton(onClick = { onClear(queryState, dispatchEvent) }) {
                                    Icon(Icons.Default.Clear, contentDescription = null)
                                }
                            }
                        }
                )
            },
            expanded = isSearching,
            onExpandedChange = onFocusChanged
    ) {
        // Checked again here so searchState smart-casts to Searching; the isSearching Boolean
        // cannot do that.
        if (searchState is Searching) {
            // These type checks only decide where AppIcon goes; JobStatusList and JobTree are
            // called with their values either way.
            val showsStatusList = searchState.statusList is VisibleStatusList
            val showsJobTree = searchState.jobTree is VisibleJobTree

            JobStatusList(Modifier, searchState.statusList, dispatchEvent)
            // Separator between the two sections when both are shown
            if (showsStatusList && showsJobTree) {
                AppIcon()
            }
            JobTree(Modifier, searchState.jobTree, dispatchEvent)
            // Separator above the results when any section is shown
            if (showsStatusList || showsJobTree) {
                AppIcon()
            }

            ModelResultColumn(
                    searchState.items,
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Takes the loaded item through dataOrNull cast to JobCheckItem, with empty
                // padding, false, and notifyToggled passed as given.
                FormField(
                        Modifier
                                .fillMaxSize(),
                        searchState.items.dataOrNull as JobCheckItem,
                        PaddingValues(),
                        false,
                        notifyToggled,
                        { event -> forwardEvent(dispatchEvent, event) }
                )
            }
        }
    }
}

/**
 * Focus gained dispatches Search(""), which starts a search with no text. Focus lost dispatches
 * ResetSearchAndShowUserJobs.
 */
private fun onExpandedChanged(dispatchEvent: (JobAction) -> Unit, hasFocus: Boolean) {
    if (hasFocus) {
        dispatchEvent(Search(""))
    } else {
        dispatchEvent(ResetSearchAndShowUserJobs)
    }
}

/**
 * The local value is set before dispatching so the field shows the keystroke at once. Typing "ab"
 * dispatches Search("a") and then Search("ab").
 */
private fun onTextChanged(
        queryState: MutableState<String>,
        dispatchEvent: (JobAction) -> Unit,
        it: String
) {
    queryState.value = it
    dispatchEvent(Search(it))
}

private fun onFieldSubmitted(
        focusManager: FocusManager,
        text: String
) {
    // With force set to true, focus is cleared even if the focused element asks to keep it; the
    // submitted text is not dispatched.
    focusManager.clearFocus(true)
}

/**
 * With text "pump" the first press dispatches ClearAction and empties the field. A second press
 * finds it empty and dispatches ResetSearchAndShowUserJobs.
 */
private fun onClear(queryState: MutableState<String>, dispatchEvent: (JobAction) -> Unit) {
    if (queryState.value.isEmpty()) {
        dispatchEvent(ResetSearchAndShowUserJobs)
    } else {
        dispatchEvent(ClearAction)
    }
    // Emptied after the check, since the check needs the text as it was before the press.
    queryState.value = ""
}

/**
 * Passes each FormField event on to dispatchEvent unchanged.
 */
private fun forwardEvent(
        dispatchEvent: (JobAction) -> Unit,
        it: JobAction
) {
    dispatchEvent(it)
}
