package no.callelor.design.compose.ui.widget.divider

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import no.callelor.ui.compose.common.dimens.Dimens

/**
 * The upright hairline between two side-by-side sections; its height comes from [modifier]. A
 * [highlighted] divider is drawn in the primary colour, otherwise in the outline variant that the
 * list dividers use.
 */
@Composable
fun SectionDivider(
    modifier: Modifier = Modifier,
    highlighted: Boolean = false,
) {
    VerticalDivider(
        modifier = modifier,
        thickness = Dimens.dividerThickness,
        color = if (highlighted) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant,
    )
}
