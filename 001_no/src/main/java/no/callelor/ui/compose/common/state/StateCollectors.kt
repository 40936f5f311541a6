package no.callelor.ui.compose.common.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow
import no.callelor.border.asComposeState

/**
 * Reads a view model's state flow as Compose state, so the screen recomposes on every new value.
 * The screens also call it under the names collectAsUiState, collectAsLifecycleState,
 * collectAsStateWithLifecycle, observeAsState and collectAsStateCompat; on the desktop a window's
 * composition lives as long as the window, so no lifecycle has to stop the collection earlier.
 */
@Composable
fun <T> StateFlow<T>.collectState(): State<T> = collectAsState()

/** The same, for callers that pass the flow. */
@Composable
@JvmName("collectStateOf")
fun <T> collectState(flow: StateFlow<T>): State<T> = asComposeState(flow)
