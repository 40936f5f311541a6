// Stand-in part of the library-name shim (Compose): the shortened names of androidx.compose.ui.unit types, as
// typealiases (the decompiler split Dp into g and g_2). Their shortened statics (g.c(16f) = 16.dp as its float, ...)
// are extensions on Dp.Companion in obfshim.
package androidx.compose.ui.x

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

typealias g = Dp
typealias g_2 = Dp
typealias d = Density
