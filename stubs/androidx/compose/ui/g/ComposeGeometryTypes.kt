// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.ui.geometry.Offset.
package androidx.compose.ui.g

import androidx.compose.ui.geometry.Offset

typealias e = Offset
