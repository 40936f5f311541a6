// Stand-in part of the library-name shim (Compose): shortened name of androidx.compose.material3.CardDefaults:
// a = the object (its colour members are extensions in obfshim), b = its $stable, c = the outlined card shape, and
// a(elevation) = cardElevation(defaultElevation), which clean code calls.
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

object ab {
    @JvmField
    val a: CardDefaults = CardDefaults

    @JvmField
    val b: Int = ComposeMaterialCalls.CARD_DEFAULTS_STABLE

    /** CardDefaults.outlinedShape in lowered form */
    @JvmStatic
    fun c(composer: Composer, changed: Int): Shape = ComposeMaterialCalls.outlinedCardShape(composer, changed)

    /** CardDefaults.cardElevation(defaultElevation), the elevation an unboxed Dp */
    @Composable
    fun a(defaultElevation: Float): CardElevation = CardDefaults.cardElevation(defaultElevation = Dp(defaultElevation))
}
