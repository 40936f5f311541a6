package no.callelor.designsystem.compose.components.buttons.text

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A text button drawn in color, its text in the theme's colour on it (dimmed by the theme while not enabled). */
@Composable
fun ColoredTextButton(modifier: Modifier, text: String, color: Color, onClick: () -> Unit, enabled: Boolean) {
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.textButtonColors(containerColor = color, contentColor = contentColorFor(color)),
    ) {
        Text(text)
    }
}
