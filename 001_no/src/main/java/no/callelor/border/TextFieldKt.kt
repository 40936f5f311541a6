/*
 * Converts pixel amounts to density-independent values and makes a text field select all of its
 * text whenever it gains focus. measureFloat treats its argument as pixels and returns the plain
 * dp number. withTextFieldState keeps a nullable Boolean in composition that each focus gain
 * flips. A LaunchedEffect keyed on that Boolean writes a full-text selection into the shared
 * MutableState, which the caller's text field must also read. launchIfActive starts a coroutine
 * only while its scope is active and otherwise drops the block.
 */
package no.callelor.border

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@Composable
internal fun measureFloat(measurableAmount: Float): Float {
    // At density 3, an input of 300f becomes 100.dp and returns 100f.
    return with(LocalDensity.current) {
        (measurableAmount.toDp())
    }.value
}

private fun CoroutineScope.launchIfActive(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit,
) {
    // On a cancelled or finished scope nothing is launched and no error is raised.
    if (isActive) {
        launch(context, start, block)
    }
}

fun Modifier.withTextFieldState(
    textFieldValueState: MutableState<TextFieldValue>,
): Modifier = composed(
    inspectorInfo = debugInspectorInfo {
        properties["textFieldValueState"] = textFieldValueState
    },
) {
    // Flipped on every focus gain, so the effect below restarts and selects the whole text
    var previousIsFocused by remember { mutableStateOf<Boolean?>(null) }

    // Still null until the first focus gain, so the initial composition does not touch the
    // selection.
    if (previousIsFocused != null) {
        LaunchedEffect(previousIsFocused) {
            textFieldValueState.apply {
                // copy keeps the text and replaces only the selection, so "abc" gets TextRange(0,
                // 3).
                with(value) { value = copy(selection = TextRange(0, text.length)) }
            }
        }
    }

    // Losing focus leaves the flag alone, so only gains restart the effect.
    Modifier.onFocusChanged {
        if (it.isFocused) {
            previousIsFocused = previousIsFocused?.not() ?: true
        }
    }
}
