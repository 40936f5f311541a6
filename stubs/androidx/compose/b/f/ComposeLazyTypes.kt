// Stand-in part of the library-name shim (Compose): the shortened names of androidx.compose.foundation.lazy types, as
// typealiases.
package androidx.compose.b.f

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState

typealias B = LazyListScope
typealias c_2 = LazyItemScope
typealias G = LazyListState
