// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.ui.semantics.Role.
package androidx.compose.ui.s

import androidx.compose.ui.semantics.Role

typealias l_2 = Role
