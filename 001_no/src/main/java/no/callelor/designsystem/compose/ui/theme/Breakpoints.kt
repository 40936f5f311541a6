package no.callelor.designsystem.compose.ui.theme

import androidx.compose.ui.unit.dp

/**
 * Window widths at which the layout changes class: wider than large (LayoutDimens.wideWidth) is a
 * large screen, wider than extraLarge (LayoutDimens.hairMinWidth) an extra large one.
 */
object Breakpoints {
    val large = 599.dp
    val extraLarge = 1080.dp
}
