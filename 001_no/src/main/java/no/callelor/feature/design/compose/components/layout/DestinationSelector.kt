/*
 * Shows one option, picked by index, in a read-only field, with a dialog to pick another. The
 * caller owns both the index and the dialog flag, so it can read or reset them. Picking writes the
 * index and closes the dialog in one step; Cancel or dismissing keeps the old index.
 */
package no.callelor.feature.design.compose.components.layout

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.cancel

/**
 * A field that shows the picked entry of [options] under [label]; clicking it (when [enabled])
 * opens a dialog listing the options, [isDialogVisible] tells whether the dialog is open, and
 * picking one sets [selectedIndex] and closes it. A negative index shows no entry.
 */
@Composable
fun DestinationSelector(
    modifier: Modifier,
    isDialogVisible: MutableState<Boolean>,
    options: List<String>,
    selectedIndex: MutableIntState,
    label: String,
    enabled: Boolean,
) {
    // With no options the arrow does nothing, even when the field is enabled.
    val canOpen = enabled && options.isNotEmpty()
    // Input is ignored. An index outside the list, such as -1, or 3 with three options, shows an
    // empty field through getOrNull.
    OutlinedTextField(
        value = options.getOrNull(selectedIndex.intValue).orEmpty(),
        onValueChange = {},
        modifier = modifier,
        readOnly = true,
        enabled = enabled,
        label = { Text(label) },
        trailingIcon = {
            Icon(
                Icons.Filled.ArrowDropDown,
                contentDescription = label,
                modifier = Modifier.clickable(enabled = canOpen) { isDialogVisible.value = true },
            )
        },
        singleLine = true,
    )
    // Checked again here, so a flag the caller left true shows no dialog once the field is
    // disabled or the list is empty.
    if (isDialogVisible.value && canOpen) {
        AlertDialog(
            onDismissRequest = { isDialogVisible.value = false },
            title = { Text(label) },
            text = {
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    // Each pick lambda captures its row's own index, so the value written is that
                    // option's position in options.
                    options.forEachIndexed { index, option ->
                        val pick = {
                            selectedIndex.intValue = index
                            isDialogVisible.value = false
                        }
                        // The whole row is clickable, and it calls the same pick as the radio
                        // button.
                        Row(
                            modifier = Modifier.fillMaxWidth().clickable(onClick = pick),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Only the row at the current index is marked; if the index is out of
                            // range, no row is marked.
                            RadioButton(selected = index == selectedIndex.intValue, onClick = pick)
                            Text(option)
                        }
                    }
                }
            },
            confirmButton = {
                TextButton(onClick = { isDialogVisible.value = false }) { Text(stringResource(Res.string.cancel)) }
            },
        )
    }
}
