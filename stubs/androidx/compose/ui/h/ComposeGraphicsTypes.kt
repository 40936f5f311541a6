// Stand-in part of the library-name shim (Compose): the shortened names of androidx.compose.ui.graphics types, as
// typealiases.
package androidx.compose.ui.h

import androidx.compose.ui.graphics.Shape

typealias aF = Shape
