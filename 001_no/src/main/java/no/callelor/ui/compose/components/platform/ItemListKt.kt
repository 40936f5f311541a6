/*
 * Shows a titled selection dialog that lists nullable Platform entries as tappable rows, with
 * hairline dividers between rows and a check icon on the row equal to selectedItem. Every choice
 * goes through onItemClick. Tapping a row passes that row's item, and dismissing passes the
 * current selectedItem back unchanged. The caller's modifier is applied to the scrolling column
 * inside the dialog, not to the dialog itself.
 */
package no.callelor.ui.compose.components.platform

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import no.callelor.common.model.platform.Platform
import no.callelor.ui.compose.components.dialog.list.SelectionDialog
import no.callelor.ui.theme.LayoutDimens
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.ic_check
import resources.platform_dialog_title
import obfshim.clean.*

@Composable
internal fun ItemList(
    modifier: Modifier = Modifier,
    items: List<Platform?>,
    selectedItem: Platform?,
    onItemClick: (Platform?) -> Any,
) {
    // onItemClick returns Any, and its result is ignored in both the row taps and the dismiss
    // handler.
    SelectionDialog(
        title = stringResource(Res.string.platform_dialog_title),
        // Dismissing keeps the current selection
        onDismissRequest = { onItemClick(selectedItem) },
    ) {
        // The vertical scroll lets lists taller than the dialog be reached.
        Column(
            modifier = modifier.verticalScroll(rememberScrollState()).fillMaxWidth(),
        ) {
            // Index 0 gets no divider, so n items draw n - 1 dividers. For example, three
            // platforms give two lines.
            items.forEachIndexed { index, item ->
                when (index != 0) {
                    true -> HorizontalDivider(
                        modifier = Modifier
                            .padding(start = 16.dp, end = 16.dp),
                        thickness = Dp(LayoutDimens.hairline),
                        color = MaterialTheme.colorScheme.B(),
                    )
                    else -> Unit
                }

                // clickable comes before padding, so the 16dp side margins also respond to taps.
                Row(
                    modifier = Modifier
                        .height(64.dp)
                        .fillMaxWidth()
                        .clickable { onItemClick(item) }
                        .padding(start = 16.dp, end = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null entry is shown with the literal text "Platform".
                    Text(
                        text = item?.title ?: "Platform",
                        style = MaterialTheme.typography.m(),
                    )
                    // The comparison uses equals, so a null entry is checked when selectedItem is
                    // null, and every item equal to the selection gets its own check.
                    when (item == selectedItem) {
                        true -> {
                            // The gap is added only together with the icon, so unselected rows
                            // keep their text flush.
                            Spacer(modifier = Modifier.width(8.dp))
                            Icon(
                                painter = painterResource(Res.drawable.ic_check),
                                contentDescription = null,
                            )
                        }
                        else -> Unit
                    }
                }
            }
        }
    }
}
