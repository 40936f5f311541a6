package no.callelor.results

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon as MaterialIcon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text as MaterialText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight as ComposeFontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.painterResource
import unnamed.secondaryText

/**
 * Draws one table cell on a single line per text, at its natural width: Table measures these to
 * size its columns and rows, and the table's rows draw them again in the sized cells.
 */
@Composable
fun ResultEntry(modifier: Modifier, content: CellContent) {
    when (content) {
        is Text -> Column(modifier.padding(horizontal = defaultPadding, vertical = defaultPadding / 2)) {
            content.title?.let { CellLine(it, MaterialTheme.colorScheme.onSurface) }
            content.subTitle?.let { CellLine(it, MaterialTheme.colorScheme.secondaryText) }
            content.description?.let { CellLine(it, MaterialTheme.colorScheme.secondaryText) }
        }

        is Checkbox -> Checkbox(checked = content.checked, onCheckedChange = null, modifier = modifier)

        is Icon -> MaterialIcon(
            painter = painterResource(content.icon.resource),
            contentDescription = content.description,
            modifier = modifier.padding(defaultPadding),
        )

        // Status icon cells carry badge colours and are drawn where those are known.
        else -> Unit
    }
}

@Composable
private fun CellLine(text: CellText, color: androidx.compose.ui.graphics.Color) {
    MaterialText(
        text.value,
        color = color,
        fontSize = 14.sp,
        fontWeight = when (text.fontWeight) {
            FontWeight.NORMAL -> ComposeFontWeight.W500
            FontWeight.SOFT -> ComposeFontWeight.W500
            FontWeight.BOLD -> ComposeFontWeight.W700
        },
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
