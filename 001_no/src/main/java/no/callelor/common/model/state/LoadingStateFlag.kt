package no.callelor.common.model.state

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Marks the flag as loading, so whatever combines it sees the load start again.
 */
fun MutableStateFlow<Boolean>.setLoadingState() {
    value = true
}
