/*
 * Holds shared size values for the theme, each built by passing a float to g.c; hairline reuses
 * paddingSmall instead of calling g.c again.
 */
package no.callelor.ui.theme

import androidx.compose.ui.x.g
import obfshim.*

/**
 * Layout dimension constants.
 */
object LayoutDimens {
    val micro = g.c(4.0F)
    val tiny = g.c(8.0F)
    val mediumSmall = g.c(12.0F)
    val small = g.c(16.0F)
    val medium = g.c(24.0F)
    val large = g.c(32.0F)
    val extraLarge = g.c(64.0F)
    val huge = g.c(72.0F)

    val wideWidth = g.c(599.0F)
    val contentWidth = g.c(830.0F)
    val contentMaxWidth = g.c(600.0F)
    val mediumWidth = g.c(340.0F)
    val compactMaxWidth = g.c(700.0F)
    val narrowWidth = g.c(660.0F)
    val expandedMinWidth = g.c(400.0F)
    val hairMinWidth = g.c(1080.0F)
    val paddingSmall = g.c(1.0F)
    /** Hairline borders and dividers: the same 1 unit as paddingSmall. */
    val hairline = paddingSmall
    val paddingMedium = g.c(2.0F)
    val paddingLarge = g.c(4.0F)
    val actionAreaExtra = g.c(10.0F)
    // Adds the g.c results for 56 and 48, then passes that sum through g.c once more.
    val actionAreaHeight = g.c(g.c(56.0F) + g.c(48.0F))
    // This is the only negative input in this object.
    val negationOffset = g.c(-44.0F)
}
