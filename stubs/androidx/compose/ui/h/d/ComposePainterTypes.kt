// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.ui.graphics.painter.Painter.
// Its static `b` ($stable) cannot be served beside the type (a package may not share a class's name), so the few
// lines that named it name obfshim.ComposeStability.PAINTER instead.
package androidx.compose.ui.h.d

import androidx.compose.ui.graphics.painter.Painter

typealias b = Painter
