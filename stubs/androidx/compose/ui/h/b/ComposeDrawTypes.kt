// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.ui.graphics.drawscope types.
package androidx.compose.ui.h.b

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

typealias f = ContentDrawScope
