// Stand-in part of the library-name shim (Compose): the shortened names of androidx.compose.foundation.lazy.grid types.
package androidx.compose.b.f.a

import androidx.compose.foundation.lazy.grid.LazyGridItemScope

typealias r = LazyGridItemScope
