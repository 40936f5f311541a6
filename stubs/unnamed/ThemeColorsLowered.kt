// Stand-in part of the library-name shim (Compose): the compiled form of the extended colour roles of
// ThemeColors.kt (successColor(scheme), ...), which compose-lowered files call with their composer and changed
// flags and read as the colour's packed Long. Each runs the @Composable function of ThemeColors.kt itself.
package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import obfshim.callOwn
import obfshim.ownComposable

private fun themeColor(name: String) =
    ownComposable("unnamed.ThemeColorsKt", name, ColorScheme::class.java, Composer::class.java, Int::class.javaPrimitiveType!!)

private val successColorCall by lazy { themeColor("successColor") }
private val successContainerColorCall by lazy { themeColor("successContainerColor") }
private val onSuccessContainerColorCall by lazy { themeColor("onSuccessContainerColor") }

fun successColor(colorScheme: ColorScheme, composer: Composer, changed: Int): Long =
    successColorCall.callOwn(colorScheme, composer, changed) as Long

fun successContainerColor(colorScheme: ColorScheme, composer: Composer, changed: Int): Long =
    successContainerColorCall.callOwn(colorScheme, composer, changed) as Long

fun onSuccessContainerColor(colorScheme: ColorScheme, composer: Composer, changed: Int): Long =
    onSuccessContainerColorCall.callOwn(colorScheme, composer, changed) as Long

private val onSurfaceSoftColorCall by lazy { themeColor("onSurfaceSoftColor") }

fun onSurfaceSoftColor(colorScheme: ColorScheme, composer: Composer, changed: Int): Long =
    onSurfaceSoftColorCall.callOwn(colorScheme, composer, changed) as Long
