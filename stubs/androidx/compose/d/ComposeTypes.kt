// Stand-in part of the library-name shim (Compose): the shortened names of androidx.compose.runtime types, as
// typealiases, so values and composable lambdas pass unchanged between shortened code, clean code and Compose.
package androidx.compose.d

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.State

typealias s = Composer
typealias bO = ScopeUpdateScope
typealias aR<T> = MutableState<T>
typealias cu<T> = State<T>
typealias aO = MutableFloatState
typealias H = CompositionLocalMap
typealias c = Applier<*>
typealias c_2 = Applier<*>
typealias D = CompositionLocal<*>
typealias bm<T> = ProvidableCompositionLocal<T>
