package no.callelor.ui.core.compose.components.spacer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The forms' usual gap between groups of fields, in either direction. */
@Composable
fun DefaultSpacer() {
    Spacer(Modifier.size(16.dp))
}
