package no.callelor.ui.compose.core.chips

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import no.callelor.design.ui.components.buttons.SegmentedButton

/**
 * One chip per entry of [chips], the one marked selected shown selected; a [scrollable] row
 * scrolls sideways when the chips are wider than the room given. Only one chip is chosen at a
 * time, so pressing a chip that is not selected hands [onClick] that chip, and pressing the
 * selected one does nothing.
 */
@Composable
fun ChipRow(
    modifier: Modifier = Modifier,
    chips: List<SegmentedButton>,
    scrollable: Boolean = false,
    onClick: (SegmentedButton) -> Unit,
) {
    Row(
        modifier = if (scrollable) modifier.horizontalScroll(rememberScrollState()) else modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        chips.forEach { chip ->
            FilterChip(
                selected = chip.selected,
                onClick = { if (!chip.selected) onClick(chip) },
                label = { Text(chip.label, maxLines = 1, overflow = TextOverflow.Ellipsis) },
            )
        }
    }
}
