package no.callelor.core.ui.compose.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.StateFlow
import no.callelor.ui.compose.common.state.collectState as collectUiState

/**
 * Reads a view model's state [flow] as Compose state, as the screens' collectState does, so the
 * screen recomposes on every new value.
 */
@Composable
fun <T> collectState(flow: StateFlow<T>): State<T> = collectUiState(flow)
