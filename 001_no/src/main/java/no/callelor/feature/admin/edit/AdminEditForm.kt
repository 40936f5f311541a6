/*
 * Draws an edit form from the state that an AdminEditStateHolder exposes, and sends the user's
 * actions back to that holder. Edits go to holder.onValueChange, and the Save and Delete buttons
 * call holder.onSave and holder.onDelete. While state.loading is set, only a spinner shows. Both
 * buttons are disabled while state.saving is set. When state.deleted becomes true, onDeleted runs.
 */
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import no.callelor.common.model.field.FieldType
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.Strings
import resources.close
import resources.requiredLabel
import sharedresources.delete
import sharedresources.save
import no.callelor.ui.field.fieldLabel

/**
 * The fields of [holder], each with its label and, when it fails its check, a mark under it; Save,
 * and Close when [onBack] is given; Delete when the entry can be deleted, [onDeleted] once it is. [readOnly] shows the values without inputs. [order], when
 * given, is the order of the fields on the form.
 */
@Composable
fun AdminEditForm(holder: AdminEditStateHolder, readOnly: Boolean = false, onBack: (() -> Unit)? = null, order: List<FieldType>? = null, onDeleted: () -> Unit = {}) {
    val state by holder.state.collectAsState()
    // The effect is keyed on the flag, so it restarts only when the flag changes: onDeleted runs
    // once when deleted turns true, not on every recomposition.
    LaunchedEffect(state.deleted) { if (state.deleted) onDeleted() }
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        if (state.loading) {
            CircularProgressIndicator()
            // Ends the column's content early, so no fields, error text or buttons show while
            // loading.
            return@Column
        }
        // A field whose type is missing from order gets the index types.size, so it goes after all
        // listed ones. sortedBy is stable, so those fields keep the holder's order; for example,
        // order [B, A] with fields A, C, B gives B, A, C.
        val fields = order?.let { types -> state.fields.sortedBy { types.indexOf(it.type).let { i -> if (i < 0) types.size else i } } } ?: state.fields
        for (field in fields) {
            val label = stringResource(fieldLabel(field.type))
            // A disabled field shows as plain text even when the form is editable.
            if (readOnly || field.disabled) {
                Text(label, style = MaterialTheme.typography.labelMedium)
                Text(field.value, style = MaterialTheme.typography.bodyLarge)
            } else {
                val invalid = field.type in state.invalid
                // An invalid field shows a supporting text: the required text when its value is
                // blank, otherwise its label again.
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
            // canDelete is read from the holder itself, not from the collected state, so a change
            // to it alone does not recompose this form.
            if (!readOnly && holder.canDelete) {
                TextButton(onClick = holder::onDelete, enabled = !state.saving) { Text(stringResource(Res.string.delete)) }
            }
        }
    }
}
