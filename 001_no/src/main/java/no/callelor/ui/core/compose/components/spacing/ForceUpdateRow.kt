package no.callelor.ui.core.compose.components.spacing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The gap a form leaves between two of its parts, down a column or across a row. */
@Composable
fun ForceUpdateRow() {
    Spacer(Modifier.size(16.dp))
}
