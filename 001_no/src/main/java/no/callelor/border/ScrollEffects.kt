/*
 * Turns drag gestures into scrolling for a lazy list, a lazy grid or a plain ScrollState. Each
 * public function wraps its state's scrollBy in a suspend lambda, remembered per state instance.
 * It hands that lambda to one private helper, which installs a draggable modifier and launches the
 * lambda with the delta's sign flipped. A separate helper exposes a StateFlow as Compose State.
 */
package no.callelor.border

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import kotlinx.coroutines.flow.StateFlow
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * Scroll-related utility functions and effects
 */
@Composable
fun lazyListScrollable(
    modifier: Modifier,
    lazyListStateVertical: LazyListState,
    direction: Orientation = Orientation.Vertical
): Modifier {
    // The lambda is keyed on the state, so passing a different LazyListState rebuilds it instead
    // of keeping one that scrolls the old state.
    val scrollByDelta = remember<suspend (Float) -> Unit>(lazyListStateVertical) {
        { delta -> 
            lazyListStateVertical.scrollBy(delta)
        }
    }
    return scrollableWithFunction(modifier, direction, scrollByDelta)
}

@Composable
fun lazyGridScrollable(
    modifier: Modifier,
    lazyGridStateVertical: LazyGridState,
    direction: Orientation = Orientation.Vertical
): Modifier {
    // This is keyed the same way as the list version, here on the grid state.
    val scrollByDelta = remember<suspend (Float) -> Unit>(lazyGridStateVertical) {
        { delta -> 
            lazyGridStateVertical.scrollBy(delta)
        }
    }
    return scrollableWithFunction(modifier, direction, scrollByDelta)
}

@Composable
fun scrollStateScrollable(
    modifier: Modifier,
    scrollState: ScrollState,
    direction: Orientation = Orientation.Vertical
): Modifier {
    // This is keyed on scrollState, so a new ScrollState gets its own lambda.
    val scrollByDelta = remember<suspend (Float) -> Unit>(scrollState) {
        { delta -> 
            scrollState.scrollBy(delta)
        }
    }
    return scrollableWithFunction(modifier, direction, scrollByDelta)
}

// Drag gestures scroll the target, opposite to the drag direction.
@Composable
private fun scrollableWithFunction(
    modifier: Modifier,
    direction: Orientation,
    scrollByDelta: suspend (Float) -> Unit
): Modifier {
    // This scope is tied to the composition, so scrolls still running are cancelled when the
    // composable leaves it.
    val scope = rememberCoroutineScope()
    val state = rememberDraggableState(
        onDelta = { delta ->
            scope.launch(start = CoroutineStart.UNDISPATCHED) { 
                // A downward drag of 10px gives delta +10 and calls scrollByDelta(-10), which
                // scrolls back toward the start.
                scrollByDelta(-delta) 
            }
        }
    )
    
    // Only drags along the given orientation are picked up.
    return modifier.draggable(
        state = state,
        orientation = direction
    )
}

/**
 * Collects a StateFlow as Compose State
 */
@Composable
fun <T> asComposeState(
    stateFlow: StateFlow<T>
): State<T> {
    // collectAsState starts from the flow's current value, so the State has a value before any new
    // emission.
    val state = stateFlow.collectAsState()
    return state
}
