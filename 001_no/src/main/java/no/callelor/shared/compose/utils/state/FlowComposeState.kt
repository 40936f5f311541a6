package no.callelor.shared.compose.utils.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.Flow

/**
 * Collects a cold Flow as Compose State. The value is null until the flow's first emission, as a
 * plain Flow has no current value.
 */
@Composable
fun <T> Flow<T>.asComposeState(): State<T?> = collectAsState(initial = null)
