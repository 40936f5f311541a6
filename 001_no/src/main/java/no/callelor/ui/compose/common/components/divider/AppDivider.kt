/*
 * Wraps the Material horizontal divider so that its thickness and colour are set in one place.
 */
package no.callelor.ui.compose.common.components.divider

import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import no.callelor.ui.compose.common.dimens.Dimens

/** The hairline between list rows and sections. */
@Composable
fun AppDivider(modifier: Modifier = Modifier) {
    // The thickness comes from the shared Dimens table, so changing it there changes every
    // divider.
    HorizontalDivider(modifier, thickness = Dimens.dividerThickness, color = MaterialTheme.colorScheme.outlineVariant)
}
