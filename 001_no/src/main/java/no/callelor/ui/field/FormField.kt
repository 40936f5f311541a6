/*
 * Renders one form field as a Material 3 text field bound to a caller-owned MutableState, followed
 * by optional error and warning lines and a fixed spacer. Each recomposition derives the
 * validation badge, label text, keyboard type and capitalization from the field's type and flags.
 * fieldLabel supplies the label when the field gives neither a placeholder nor a hint. Every edit
 * writes straight into the state, so the caller reads the entered text back from it.
 */
package no.callelor.ui.field

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import no.callelor.common.model.field.FieldErrorMessage
import no.callelor.common.model.field.FieldType
import no.callelor.common.model.field.FormField
import no.callelor.topbar.Spacer16
import no.callelor.ui.theme.ThemeStyles
import no.callelor.ui.validation.ValidationLabel
import no.callelor.ui.validation.ValidationState
import org.jetbrains.compose.resources.StringResource
import resources.Res
import app.resources.address
import app.resources.box_name
import app.resources.email_address
import app.resources.farm
import app.resources.first_name
import app.resources.last_name
import app.resources.lot
import app.resources.machine_name
import app.resources.message
import app.resources.mobile
import app.resources.municipality
import app.resources.name
import app.resources.org_no
import app.resources.password
import app.resources.postal_city
import app.resources.postal_code
import app.resources.wifi_name
import org.jetbrains.compose.resources.stringResource

/**
 * The caller owns state and must keep it across recompositions. onDone runs after focus is
 * cleared, and only from the keyboard's Done action, so with a different imeAction the keyboard
 * never reaches it.
 */
@Composable
fun RenderFormField(
    modifier: Modifier = Modifier,
    field: FormField,
    state: MutableState<String>,
    imeAction: ImeAction = ImeAction.Done,
    maxLines: Int = 1,
    isPassword: Boolean = false,
    onDone: () -> Unit = { },
) {
    val focusManager = LocalFocusManager.current
    // Optional is checked first, so an optional field shows no badge even when empty. A required
    // field is Required while empty and Ok for any text, e.g. "x", because no pattern is applied
    // here.
    val validation = when {
        field.optional() -> ValidationState.None
        state.value.isEmpty() -> ValidationState.Required
        else -> ValidationState.Ok
    }

    // Only a FieldErrorMessage counts; any other error value gives null, which both clears isError
    // and skips the message line below.
    val errorMsg = (field.error() as? FieldErrorMessage)?.message()
    // The precedence is placeholder, then hint, then the type's label resource, which is looked up
    // only when both are null.
    val placeholder = field.placeholder() ?: field.hint() ?: fieldLabel(field.type()).let {
        stringResource(it)
    }
    // Name, address, city, machine-name and message types capitalize each word; every other type
    // gets no capitalization.
    val capitalization = when (field.type()) {
        FieldType.FirstName,
        FieldType.LastName,
        FieldType.Name,
        FieldType.Address,
        FieldType.MachineName,
        FieldType.PostalCity,
        FieldType.Message -> KeyboardCapitalization.Words
        else -> KeyboardCapitalization.None
    }
    // This picks only the soft keyboard. Masking of the text comes solely from isPassword, so a
    // Password-type field is displayed unmasked unless the caller also passes isPassword as true.
    val keyboardType = when (field.type()) {
        FieldType.Mobile -> KeyboardType.Phone
        FieldType.Email -> KeyboardType.Email
        FieldType.OrgNo,
        FieldType.PostalCode,
        FieldType.FarmNum,
        FieldType.PropertyNum,
        FieldType.MunicipalityNum -> KeyboardType.Number

        FieldType.Password -> KeyboardType.Password
        else -> KeyboardType.Text
    }

    TextField(
        value = state.value,
        onValueChange = {
            state.value = it
        },
        modifier = modifier
            .fillMaxWidth()
            .onFocusChanged {
                // The focus state is read but not acted on.
                it.isFocused
            },
        enabled = !field.disabled(),
        readOnly = false,
        isError = errorMsg != null,
        visualTransformation = when (isPassword) {
            true -> PasswordVisualTransformation()
            else -> VisualTransformation.None
        },
        keyboardOptions = KeyboardOptions(
            imeAction = imeAction,
            keyboardType = keyboardType,
            capitalization = capitalization,
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                focusManager.clearFocus(true)
                onDone()
            }
        ),
        maxLines = maxLines,
        label = {
            Text(text = placeholder)
        },
        colors = ThemeStyles.textFieldColors(),
        trailingIcon = {
            ValidationLabel(
                modifier = Modifier,
                validation = validation
            )
        }
    )
    // Drawn below the text field in the theme's error color, and only when the error is a
    // FieldErrorMessage.
    if (errorMsg != null) {
        Text(
            text = errorMsg,
            modifier = Modifier.padding(4.dp),
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.labelLarge,
            fontWeight = FontWeight.W600,
        )
    }
    // The warning does not depend on the error, so both lines can show together; it uses the
    // default text color rather than the error color.
    field.warning()?.let { warning ->
        Text(
            text = warning,
            modifier = Modifier.padding(4.dp),
            style = MaterialTheme.typography.labelLarge,
            fontWeight = FontWeight.W600,
        )
    }

    // Always added, even when no message lines are shown, so consecutive fields keep the same gap.
    Spacer16()
}

/** The label of a field of [type]: the placeholder a field shows when it gives none itself. */
fun fieldLabel(type: FieldType): StringResource = when (type) {
    // The when has no else, so every FieldType must be listed here; adding a new type fails
    // compilation until it is given a label.
    FieldType.OrgNo -> Res.string.org_no
    FieldType.SSID -> Res.string.wifi_name
    FieldType.FarmNum -> Res.string.farm
    FieldType.PropertyNum -> Res.string.lot
    FieldType.Address -> Res.string.address
    FieldType.Email -> Res.string.email_address
    FieldType.Mobile -> Res.string.mobile
    FieldType.BoxAlias -> Res.string.box_name
    FieldType.MunicipalityNum -> Res.string.municipality
    FieldType.Password -> Res.string.password
    FieldType.MachineName -> Res.string.machine_name
    FieldType.PostalCode -> Res.string.postal_code
    FieldType.PostalCity -> Res.string.postal_city
    FieldType.FirstName -> Res.string.first_name
    FieldType.LastName -> Res.string.last_name
    FieldType.Name -> Res.string.name
    FieldType.Message -> Res.string.message
}
