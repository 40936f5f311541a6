package no.callelor.ui.core.compose.textfield

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import no.callelor.common.model.config.ConfigText
import no.callelor.common.model.config.SettingField
import org.jetbrains.compose.resources.stringResource
import app.resources.box_name
import app.resources.email_address
import app.resources.password
import resources.Res

/**
 * The text field of one setting of a form: labelled by which setting it is, editable when the
 * setting is, and showing the setting's check message under it. The typed text goes to [value].
 */
@Composable
fun FormTextField(
    field: ConfigText,
    value: MutableState<String>,
    modifier: Modifier = Modifier,
    keyboardType: KeyboardType = KeyboardType.Text,
) {
    OutlinedTextField(
        value = value.value,
        onValueChange = { value.value = it },
        modifier = modifier.fillMaxWidth(),
        enabled = field.editable,
        singleLine = true,
        label = { Text(labelOf(field.settingField)) },
        isError = field.errorMessage != null,
        supportingText = field.errorMessage?.let { message -> { Text(message) } },
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
    )
}

@Composable
private fun labelOf(field: SettingField): String = when (field) {
    SettingField.BoxAlias -> stringResource(Res.string.box_name)
    SettingField.Email -> stringResource(Res.string.email_address)
    SettingField.Password -> stringResource(Res.string.password)
    // The network name is called by its technical name in every language.
    SettingField.SSID -> "SSID"
}
