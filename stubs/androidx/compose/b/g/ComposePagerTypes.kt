// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.foundation.pager.PagerState.
package androidx.compose.b.g

import androidx.compose.foundation.pager.PagerState

typealias P = PagerState
