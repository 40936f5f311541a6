package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer

/** Colour roles of the scheme in the compiled form that lowered callers use: with their composer, read as the packed colour. */
object ColorSchemeExtensions {
    /** The muted content colour (secondary text and icons): the scheme's soft text colour, readable on its surfaces. */
    @Suppress("UNUSED_PARAMETER")
    fun mutedContentColor(colorScheme: ColorScheme, composer: Composer, changed: Int): Long =
        colorScheme.secondaryText.value.toLong()
}
