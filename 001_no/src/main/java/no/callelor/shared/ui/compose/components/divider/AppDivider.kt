/*
 * Wraps HorizontalDivider so the app's dividers default to the theme's outline-variant colour and
 * a 1 dp line.
 */
package no.callelor.shared.ui.compose.components.divider

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import no.callelor.shared.ui.compose.theme.AppColors
import no.callelor.shared.ui.compose.theme.Dimensions

/** The app's horizontal divider line. */
@Composable
fun AppDivider(
    modifier: Modifier = Modifier,
    color: Color = AppColors.divider,
    thickness: Dp = Dimensions.strokeWidth,
) {
    // The arguments pass through unchanged, so any caller can override them.
    HorizontalDivider(modifier = modifier, thickness = thickness, color = color)
}
