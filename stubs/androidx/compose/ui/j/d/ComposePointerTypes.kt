// Stand-in part of the library-name shim (Compose): the shortened names of androidx.compose.ui.input.pointer types.
package androidx.compose.ui.j.d

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

typealias G = PointerInputChange
typealias L = PointerInputEventHandler
typealias R = PointerInputScope
