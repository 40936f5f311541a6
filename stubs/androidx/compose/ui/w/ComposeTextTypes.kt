// Stand-in part of the library-name shim (Compose): the shortened names of androidx.compose.ui.text types, as
// typealiases, and TextStyle(color, fontSize, fontWeight) as shortened code calls it (colour and size unboxed).
package androidx.compose.ui.w

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

typealias ax = TextStyle
typealias ar = TextLayoutResult

/** TextStyle(color, fontSize, fontWeight) */
fun ax(color: Long, fontSize: Long, fontWeight: FontWeight?): TextStyle =
    TextStyle(color = Color(color.toULong()), fontSize = ComposeTextCalls.textUnit(fontSize), fontWeight = fontWeight)
