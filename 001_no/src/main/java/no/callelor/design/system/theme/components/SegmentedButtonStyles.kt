package no.callelor.design.system.theme.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButtonColors
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.runtime.Composable

/**
 * Colours of the app's segmented buttons: the selected segment is filled with the primary colour,
 * the others sit on the surface with an outline; disabled segments fade their content.
 */
object SegmentedButtonStyles {
    val colors: SegmentedButtonColors
        @Composable
        get() {
            val scheme = MaterialTheme.colorScheme
            return SegmentedButtonDefaults.colors(
                activeContainerColor = scheme.primary,
                activeContentColor = scheme.onPrimary,
                activeBorderColor = scheme.primary,
                inactiveContainerColor = scheme.surface,
                inactiveContentColor = scheme.onSurface,
                inactiveBorderColor = scheme.outline,
                disabledActiveContainerColor = scheme.primary.copy(alpha = DISABLED_ALPHA),
                disabledActiveContentColor = scheme.onPrimary.copy(alpha = DISABLED_ALPHA),
                disabledActiveBorderColor = scheme.outline,
                disabledInactiveContainerColor = scheme.surface,
                disabledInactiveContentColor = scheme.onSurface.copy(alpha = DISABLED_ALPHA),
                disabledInactiveBorderColor = scheme.outline,
            )
        }

    private const val DISABLED_ALPHA = 0.38f
}
