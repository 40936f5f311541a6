package no.callelor.core.ui.compose.layout.screen

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import no.callelor.common.model.ModelResult
import no.callelor.design.compose.ui.components.state.ModelResultContent

/**
 * The body of a screen pane, filling the space it gets. A press anywhere in it calls [onItemClick]
 * (the pane is being used, so it is the selected one) and still reaches the content under it.
 * [state] is the screen's state, read only by its kind: a [ModelResult] is drawn as the screens'
 * result content draws it (spinner, error message, empty message) with [content] once it holds
 * data; any other state is the screen's own, already loaded model, and [content] is drawn at once.
 */
@Composable
fun <T> ScreenLayout(
    state: T,
    onItemClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    val currentOnItemClick by rememberUpdatedState(onItemClick)
    Box(
        modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                awaitEachGesture {
                    // The initial pass sees the press before the content does; nothing is consumed.
                    awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
                    currentOnItemClick()
                }
            },
    ) {
        if (state is ModelResult<*>) {
            ModelResultContent(result = state, content = content)
        } else {
            content()
        }
    }
}
