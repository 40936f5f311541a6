package no.callelor.shared.ui.compose.modifier

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Selects the whole text when the field gains focus, so typing replaces the value instead of
 * adding to it.
 */
fun Modifier.textFieldFocusBehavior(state: MutableState<TextFieldValue>): Modifier =
    onFocusChanged { focus ->
        if (focus.isFocused) {
            val value = state.value
            state.value = value.copy(selection = TextRange(0, value.text.length))
        }
    }
