// Stand-in part of the library-name shim (Compose): the shortened names of androidx.compose.ui.window types, and
// PopupProperties' five-flag defaults constructor as shortened code calls it (L(flags..., mask)); a set mask bit
// leaves that flag at Compose's default.
package androidx.compose.ui.A

import androidx.compose.ui.window.FrameWindowScope
import androidx.compose.ui.window.PopupProperties

typealias D = FrameWindowScope

fun L(
    focusable: Boolean,
    dismissOnBackPress: Boolean,
    dismissOnClickOutside: Boolean,
    flag4: Boolean,
    flag5: Boolean,
    mask: Int,
): PopupProperties = ComposeWindowCalls.popupProperties(focusable, dismissOnBackPress, dismissOnClickOutside, flag4, flag5, mask)
