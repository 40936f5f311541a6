package no.callelor.shared.ui.compose.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Colours of the shared components, taken from the current Material theme. */
object AppColors {
    val divider
        @Composable get() = MaterialTheme.colorScheme.outlineVariant
}

object AppTextFieldDefaults {
    /** The outlined text field colours of the theme. */
    val textFieldColors: TextFieldColors
        @Composable get() = OutlinedTextFieldDefaults.colors()
}

object Dimensions {
    /** The width of divider lines and borders. */
    val strokeWidth: Dp = 1.dp
}
