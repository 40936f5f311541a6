package no.callelor.border

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import no.callelor.ui.theme.LayoutDimens

/**
 * Border configuration for UI elements
 */
data class Border(
    val strokeWidth: Dp = Dp(LayoutDimens.hairline),
    val color: Color
)
