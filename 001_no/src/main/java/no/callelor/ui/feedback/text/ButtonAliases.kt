package no.callelor.ui.feedback.text

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The screens' main action button (also called PrimaryButton, BottomButton and
 * BottomActionButton): showButton with the label passed as text.
 */
@Composable
fun ActionButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    onClick: () -> Unit,
) = showButton(title = text, enabled = enabled, modifier = modifier, colors = colors, onClick = onClick)
