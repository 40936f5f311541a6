// Stand-in part of the library-name shim (Compose): the shortened names of androidx.compose.ui.text.font types, as
// typealiases (FontWeight's shortened companion members are extensions in obfshim).
package androidx.compose.ui.w.a

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

typealias M = FontWeight
typealias D = FontStyle
typealias o = FontFamily
