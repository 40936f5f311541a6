package no.callelor.ui.screen.size

import androidx.compose.ui.unit.Dp

/**
 * Width class of the main window, chosen from the design breakpoints: Small below
 * Breakpoints.large, Large up to Breakpoints.extraLarge, ExtraLarge above it.
 */
enum class ScreenSizeType {
    Small,
    Large,
    ExtraLarge,
}

/** Width and height of the main window's content, as the screen model keeps it. */
typealias DpSize = androidx.compose.ui.unit.DpSize

fun DpSize(width: Dp, height: Dp): DpSize = androidx.compose.ui.unit.DpSize(width, height)
