package no.callelor.feature.admin.edit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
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
import no.callelor.common.model.field.FieldType
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.Strings
import resources.close
import resources.requiredLabel
import sharedresources.save

/** The label of a field of [type]. */
fun fieldLabel(type: FieldType): StringResource = when (type) {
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

/**
 * The fields of [holder], each with its label and, when it fails its check, a mark under it; Save,
 * and Close when [onBack] is given. [readOnly] shows the values without inputs. [order], when
 * given, is the order of the fields on the form.
 */
@Composable
fun AdminEditForm(holder: AdminEditStateHolder, readOnly: Boolean = false, onBack: (() -> Unit)? = null, order: List<FieldType>? = null) {
    val state by holder.state.collectAsState()
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        if (state.loading) {
            CircularProgressIndicator()
            return@Column
        }
        val fields = order?.let { types -> state.fields.sortedBy { types.indexOf(it.type).let { i -> if (i < 0) types.size else i } } } ?: state.fields
        for (field in fields) {
            val label = stringResource(fieldLabel(field.type))
            if (readOnly || field.disabled) {
                Text(label, style = MaterialTheme.typography.labelMedium)
                Text(field.value, style = MaterialTheme.typography.bodyLarge)
            } else {
                val invalid = field.type in state.invalid
                OutlinedTextField(
                    value = field.value,
                    onValueChange = { holder.onValueChange(field.type, it) },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(if (field.required) "$label *" else label) },
                    isError = invalid,
                    supportingText = if (invalid) {
                        { Text(if (field.value.isBlank()) stringResource(Strings.requiredLabel) else label) }
                    } else {
                        null
                    },
                    singleLine = true,
                )
            }
        }
        state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            if (onBack != null) {
                TextButton(onClick = onBack) { Text(stringResource(Res.string.close)) }
            }
            if (!readOnly) {
                Button(onClick = holder::onSave, enabled = !state.saving) { Text(stringResource(Res.string.save)) }
            }
        }
    }
}
