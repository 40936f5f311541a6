package no.callelor.design.compose.ui.selector

import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import no.callelor.design.ui.components.buttons.SegmentedButton as SegmentedOption

/**
 * One row of segmented buttons, one per option, the option marked selected shown selected.
 * Pressing a button hands [onSelected] its index; the buttons do nothing while [enabled] is false.
 */
@Composable
fun SegmentedSelector(
    modifier: Modifier = Modifier,
    options: List<SegmentedOption>,
    enabled: Boolean = true,
    onSelected: (Int) -> Unit,
) {
    SingleChoiceSegmentedButtonRow(modifier = modifier) {
        options.forEachIndexed { index, option ->
            SegmentedButton(
                selected = option.selected,
                onClick = { onSelected(index) },
                shape = SegmentedButtonDefaults.itemShape(index, options.size),
                enabled = enabled,
                label = { Text(option.label, maxLines = 1, overflow = TextOverflow.Ellipsis) },
            )
        }
    }
}
