package no.callelor.app.ui.components.spacers

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import no.callelor.ui.compose.common.dimens.Dimens

/**
 * The gap after the last cell of a table row, as wide as the table's side padding, so the last
 * column keeps clear of the vertical scrollbar drawn at the end.
 */
@Composable
fun RowEndSpacer() {
    Spacer(Modifier.width(Dimens.contentPadding))
}
