// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.ui.text.input.TextFieldValue,
// and its defaults constructor as shortened code calls it (selection unboxed, as the TextRange's long).
package androidx.compose.ui.w.b

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

typealias L = TextFieldValue

/** TextFieldValue(text, selection, composition) with the defaults mask (bit 0 text, 1 selection, 2 composition) */
fun L(text: String, selection: Long, composition: TextRange?, mask: Int): TextFieldValue =
    ComposeTextInputCalls.textFieldValue(text, selection, composition, mask)
