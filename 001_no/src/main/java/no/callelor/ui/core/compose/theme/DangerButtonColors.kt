package no.callelor.ui.core.compose.theme

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/** The colours of a button that removes something: the theme's error colours. */
@Composable
fun ButtonDefaults.dangerButtonColors(): ButtonColors = buttonColors(
    containerColor = MaterialTheme.colorScheme.error,
    contentColor = MaterialTheme.colorScheme.onError,
)
