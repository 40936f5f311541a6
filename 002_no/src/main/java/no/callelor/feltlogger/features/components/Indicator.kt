/*
 * Draws a full-width horizontal divider line in the app's divider color, and can be viewed in the
 * Compose preview.
 */
package no.callelor.feltlogger.features.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import no.callelor.shared.ui.compose.theme.AppColors

@Preview
@Composable
fun IndicatorContent() {
    HorizontalDivider(modifier = Modifier.fillMaxWidth(), color = AppColors.divider)
}
