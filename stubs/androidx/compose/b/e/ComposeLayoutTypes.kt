// Stand-in part of the library-name shim (Compose): the shortened names of androidx.compose.foundation.layout types,
// as typealiases (scopes of composable lambdas, arrangements, insets), and Spacer (bM), which clean code also calls.
package androidx.compose.b.e

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

typealias E = BoxScope
typealias M = ColumnScope
typealias bu = RowScope
typealias I = BoxWithConstraintsScope
typealias p = Arrangement.HorizontalOrVertical
typealias y = Arrangement.Vertical
typealias bV = WindowInsets

/** SpacerKt: Spacer(modifier). */
object bM {
    /** Spacer(modifier) in its lowered form (explicit composer and changed flags). */
    @JvmStatic
    fun a(modifier: Modifier, composer: Composer, changed: Int) = ComposeLayoutCalls.spacer(modifier, composer, changed)

    /** Spacer(modifier), as clean code calls it. */
    @Composable
    @JvmName("spacer")
    fun a(modifier: Modifier) = Spacer(modifier)
}
