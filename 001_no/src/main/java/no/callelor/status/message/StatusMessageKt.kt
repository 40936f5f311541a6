/*
 * Renders a status label as a rounded pill of text whose background and text colors both follow
 * the tone held in a StatusMessageUiModel. The two when blocks each map a tone to a color from
 * MaterialTheme.colorScheme: one picks the container color for the background and the other picks
 * the matching content color for the text, so the text stays readable. Adding a tone means
 * extending both blocks in step.
 */
package no.callelor.status.message

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import no.callelor.app.ui.common.components.StatusTone

import unnamed.infoContainer
import unnamed.onInfoContainer
import unnamed.onSuccessContainer
import unnamed.onWarningContainer
import unnamed.successContainer
import unnamed.warningContainer

@Composable
public fun StatusMessage(
    modifier: Modifier = Modifier,
    uiModel: StatusMessageUiModel,
) {
    // Background comes before padding in the modifier chain, so the colored rounded shape also
    // covers the 12dp horizontal and 4dp vertical padding around the text.
    Text(
        modifier = modifier.background(
            color = when (uiModel.surfaceStatusColor) {
                StatusTone.Normal -> MaterialTheme.colorScheme.surface
                StatusTone.Alternative -> MaterialTheme.colorScheme.surfaceVariant
                StatusTone.Caution -> MaterialTheme.colorScheme.errorContainer
                // Success, Warning and Info use container colors from extension properties on the
                // color scheme rather than the built-in Material 3 roles.
                StatusTone.Success -> MaterialTheme.colorScheme.successContainer
                StatusTone.Warning -> MaterialTheme.colorScheme.warningContainer
                StatusTone.Info -> MaterialTheme.colorScheme.infoContainer
            },
            shape = RoundedCornerShape(size = 16.dp),
        ).padding(horizontal = 12.dp, vertical = 4.dp),
        text = uiModel.title,
        fontSize = 14.sp,
        color = when (uiModel.surfaceStatusColor) {
            // This must stay paired with the background choice above; for example, Caution puts
            // onErrorContainer text on an errorContainer background.
            StatusTone.Normal -> MaterialTheme.colorScheme.onSurface
            StatusTone.Alternative -> MaterialTheme.colorScheme.onSurfaceVariant
            StatusTone.Caution -> MaterialTheme.colorScheme.onErrorContainer
            StatusTone.Success -> MaterialTheme.colorScheme.onSuccessContainer
            StatusTone.Warning -> MaterialTheme.colorScheme.onWarningContainer
            StatusTone.Info -> MaterialTheme.colorScheme.onInfoContainer
        },
    )
}
