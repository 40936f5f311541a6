package no.callelor.common

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * The program-wide request for the device position: each part that shows the position (the map
 * while it is the topmost screen) starts it under its own tag and stops it under the same tag.
 * The position is wanted while at least one tag has it started. Starting or stopping again under
 * the same tag changes nothing, so callers may repeat the call on every recomposition.
 */
object GlobalGPSTracking {

    private const val TAG = "GlobalGPSTracking"

    private val requesters = MutableStateFlow<Set<String>>(emptySet())

    /** The tags that have the position started. */
    val activeTags: StateFlow<Set<String>> = requesters

    /** True while any tag has the position started. */
    val isTracking: Boolean get() = requesters.value.isNotEmpty()

    fun start(tag: String) {
        var added = false
        requesters.update { tags ->
            added = tag !in tags
            if (added) tags + tag else tags
        }
        if (added) Logger.debug(TAG, "Start GPS for $tag. Active: ${requesters.value}")
    }

    fun stop(tag: String) {
        var removed = false
        requesters.update { tags ->
            removed = tag in tags
            if (removed) tags - tag else tags
        }
        if (removed) Logger.debug(TAG, "Stop GPS for $tag. Active: ${requesters.value}")
    }
}
