// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.ui.layout.MeasurePolicy.
package androidx.compose.ui.l

import androidx.compose.ui.layout.MeasurePolicy

typealias av = MeasurePolicy
