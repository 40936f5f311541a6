package no.callelor.ui.compose.common.background

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import unnamed.BrandColors

/**
 * The full-screen backdrop of the start screens, in the brand green unless told otherwise: a shade
 * deeper than the theme's primary (also the brand green), so the pages' buttons stand out on it.
 */
object ScreenBackground {
    /**
     * Fills [modifier]'s area with [brush] when one is given, else with [color]. In [defaults], 2
     * leaves the colour at its default (the deeper brand green) and 4 the brush (none).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Background(modifier: Modifier, color: Long, brush: Brush?, composer: Composer, changed: Int, defaults: Int) {
        val fill = if (defaults and 2 != 0) lerp(BrandColors.elm.color, Color.Black, 0.3f) else Color(color.toULong())
        val paint = if (defaults and 4 != 0) null else brush
        val content: @Composable () -> Unit = { Backdrop(modifier, fill, paint) }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    private fun Backdrop(modifier: Modifier, color: Color, brush: Brush?) {
        Box(if (brush != null) modifier.background(brush) else modifier.background(color))
    }
}
