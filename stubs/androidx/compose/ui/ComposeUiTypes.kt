// Stand-in part of the library-name shim (Compose): the shortened names of androidx.compose.ui types, as typealiases.
package androidx.compose.ui

typealias z = Modifier
typealias e_2 = Alignment
typealias g_2 = Alignment.Horizontal
