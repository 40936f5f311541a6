/*
 * Supplies the content a segmented button shows when unchecked and when checked, so that both
 * states keep the icon slot. The unchecked block reserves the slot with an empty spacer, and the
 * checked block fills it with the active icon followed by a gap.
 */
package no.callelor.legend

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * This opt-in is needed because SegmentedButtonDefaults is experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
object SegmentedButtonsPreviews {
    // Keeps the space of the icon when the item is not selected
    val uncheckedContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        Spacer(Modifier.width(iconPlaceholderWidth))
    }

    val checkedContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            SegmentedButtonDefaults.Icon(active = true)
            Spacer(Modifier.width(iconSpacing))
        }
    }
}
