/*
 * Draws one setting's single-line text field, bound to a caller-owned MutableState: the field
 * shows state.value and writes every edit straight back to it, so the caller holds the text. The
 * label comes from the setting's field through the private SettingField.label mapping and then
 * stringResource. The setting's errorMessage drives both the error styling and the line under the
 * field. Password masking is kept in a local saved flag that the trailing button flips.
 */
package no.callelor.ui.core.compose.input

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import app.resources.DefaultHolder
import app.resources.box_name
import app.resources.emailUsername
import app.resources.password
import app.resources.wifi_name
import no.callelor.common.model.config.ConfigText
import no.callelor.common.model.config.SettingField
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import resources.Res

/**
 * The text field of one setting [v]: its label from the setting, the typed text in [state], read
 * only when the setting is not editable, and the message of a failed check under it. A
 * [KeyboardType.Password] field hides its text; with [hasEndDate] it ends in a button that shows
 * or hides the text.
 */
@Composable
fun DateField(
    v: ConfigText,
    state: MutableState<String>,
    modifier: Modifier = Modifier.fillMaxWidth(),
    keyboardType: KeyboardType = KeyboardType.Text,
    hasEndDate: Boolean = false,
) {
    // Only the Password keyboard type masks its text; for any other type, hasEndDate and the
    // revealed flag have no effect.
    val isPassword = keyboardType == KeyboardType.Password
    // Starts false, so a password is masked at first; rememberSaveable keeps the choice across
    // recompositions and saved-state restores.
    var revealed by rememberSaveable { mutableStateOf(false) }
    OutlinedTextField(
        value = state.value,
        onValueChange = { state.value = it },
        modifier = modifier,
        enabled = v.editable,
        label = { Text(stringResource(v.settingField.label())) },
        isError = v.errorMessage != null,
        supportingText = v.errorMessage?.let { message -> { Text(message) } },
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        visualTransformation = if (isPassword && !revealed) PasswordVisualTransformation() else VisualTransformation.None,
        trailingIcon = if (isPassword && hasEndDate) {
            {
                // Flipping revealed recomposes the field, so visualTransformation switches between
                // the masked and the plain text.
                IconButton(onClick = { revealed = !revealed }) {
                    // The icon names what a tap will do: Visibility while the text is masked,
                    // VisibilityOff while it is shown.
                    Icon(
                        if (revealed) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                        contentDescription = stringResource(Res.string.password),
                    )
                }
            }
        } else {
            // Without hasEndDate, a password field stays masked and has no way to show its text.
            null
        },
        singleLine = true,
    )
}

/** The label of a setting's field. */
private fun SettingField.label(): StringResource = when (this) {
    // This when has no else branch, so it must name every SettingField value to compile.
    SettingField.BoxAlias -> Res.string.box_name
    SettingField.SSID -> Res.string.wifi_name
    SettingField.Email -> DefaultHolder.emailUsername
    SettingField.Password -> Res.string.password
}
