// Stand-in part of the library-name shim (Compose): the shortened names of androidx.compose.ui.text.style types, as
// typealiases (their shortened companion members are extensions in obfshim, unboxed).
package androidx.compose.ui.w.f

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow

typealias r = TextAlign
typealias H = TextOverflow
typealias t = TextDecoration
