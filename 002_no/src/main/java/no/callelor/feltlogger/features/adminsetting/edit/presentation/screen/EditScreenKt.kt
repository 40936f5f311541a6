/*
 * Renders the form for editing a box and sends the user's choices back to the view model as
 * actions. The view model's state goes through LoadStateBox, and its data is cast to
 * EditFeltBoksUiModel to build the form. The form copies the model's alias, ssid, password and
 * selected machine type into local saveable state. Text fields and radio rows edit that local
 * state, and the save button packs it into one SaveNewFeltBoks action. Delete and back are sent as
 * actions without reading the local edits.
 */
package no.callelor.feltlogger.features.adminsetting.edit.presentation.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import resources.Res
import resources.edit_box_title

import resources.Res as SharedRes
import sharedresources.delete
import sharedresources.save

import no.callelor.common.model.data
import no.callelor.feature.common.ui.components.layout.ContentColumn
import no.callelor.feature.common.ui.components.layout.ContentSpacing
import no.callelor.feature.common.ui.components.layout.FeatureScreen
import no.callelor.feltlogger.features.adminsetting.edit.flow.EditViewModel
import no.callelor.feltlogger.features.adminsetting.edit.action.AdminEditAction
import no.callelor.feltlogger.features.adminsetting.edit.action.EditFeltBoksUiModel
import no.callelor.feltlogger.features.adminsetting.edit.action.FeltBoxType
import no.callelor.feltlogger.features.adminsetting.edit.action.MachineItem
import no.callelor.feltlogger.features.adminsetting.edit.action.NavigateTo
import no.callelor.feltlogger.features.adminsetting.edit.action.SaveNewFeltBoks
import no.callelor.feltlogger.features.destination.FinishPage
import no.callelor.ui.feedback.text.ActionButton as PrimaryButton
import no.callelor.ui.core.compose.components.container.InfoMessage
import no.callelor.ui.core.compose.components.container.LoadStateBox
import no.callelor.ui.core.compose.components.spacer.DefaultSpacer
import no.callelor.ui.compose.common.state.collectState as collectAsLifecycleState
import no.callelor.ui.core.compose.textfield.FormTextField
import no.callelor.ui.compose.common.dimens.Dimens
import no.callelor.ui.core.compose.theme.dangerButtonColors

import org.jetbrains.compose.resources.stringResource

/**
 * Entry-point composable. Renders the edit form for a box, driven by [viewModel].
 */
@Composable
internal fun EditScreen(viewModel: EditViewModel) {
    // Back navigation and the form both report through this forwarder, so the view model receives
    // every user action from this screen.
    val onAction: (AdminEditAction) -> Unit = { action -> viewModel.onAction(action) }

    FeatureScreen(
        title = stringResource(Res.string.edit_box_title),
        onBack = { onAction(NavigateTo(FinishPage)) },
    ) {
        // The state is read inside the FeatureScreen content, so the load state and form follow
        // each new value the view model publishes.
        val state = viewModel.state.collectAsLifecycleState().value
        LoadStateBox(state = state) {
            // LoadStateBox only runs this block with data that must be an EditFeltBoksUiModel,
            // because the cast throws ClassCastException for any other type or for null.
            EditFeltBoksContent(
                content = state.data as EditFeltBoksUiModel,
                onAction = { action -> viewModel.onAction(action) },
            )
        }
    }
}

/**
 * Form with the editable text fields, the machine type selection and the delete/save buttons.
 */
@Composable
private fun EditFeltBoksContent(
    content: EditFeltBoksUiModel,
    onAction: (AdminEditAction) -> Unit,
) {
    ContentColumn(ContentSpacing.Normal) {
        content.errorMessage?.let { message ->
            InfoMessage(text = message)
        }

        // Keying each state on the model's value keeps user edits across recomposition and
        // saved-state restore until the model's value changes. For example, if the model holds "a"
        // and the user types "ab", "ab" is kept, but if the model then delivers "c", the field
        // resets to "c".
        val password = rememberSaveable(content.password.value) { mutableStateOf(content.password.value) }
        val alias = rememberSaveable(content.alias.value) { mutableStateOf(content.alias.value) }
        val ssid = rememberSaveable(content.ssid.value) { mutableStateOf(content.ssid.value) }

        FormTextField(field = content.alias, value = alias)
        // The ssid field uses the password keyboard type, the same as the password field below it.
        FormTextField(field = content.ssid, value = ssid, keyboardType = KeyboardType.Password)
        FormTextField(field = content.password, value = password, keyboardType = KeyboardType.Password)

        DefaultSpacer()

        Text(
            text = content.machineType.title,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium,
        )

        // The selected machine type is keyed the same way, so a new selectedType from the model
        // replaces the user's unsaved choice.
        val machineType = rememberSaveable(content.machineType.selectedType) {
            mutableStateOf(content.machineType.selectedType)
        }
        // All rows share one MutableState, so choosing one row replaces the previous selection and
        // keeps the choice exclusive.
        for (item in content.machineType.items) {
            MachineTypeRow(machineType, item)
        }

        DefaultSpacer()

        Row(modifier = Modifier.align(Alignment.CenterHorizontally)) {
            // The delete button is only offered when the model carries a delete action.
            content.deleteIntent?.let { deleteAction ->
                PrimaryButton(
                    text = stringResource(SharedRes.string.delete),
                    modifier = Modifier.height(56.dp),
                    colors = ButtonDefaults.dangerButtonColors(),
                    onClick = { onAction(deleteAction) },
                )
                // This spacer sits inside the let block, so the gap appears only when the delete
                // button is shown.
                DefaultSpacer()
            }

            // The width is capped at Dimens.maxButtonWidth before fillMaxWidth applies, so the
            // button fills the row only up to that width. Save keeps orgNum from the model and
            // sends copies of the ssid, password and alias fields carrying the locally edited
            // text, plus the chosen machine type.
            PrimaryButton(
                text = stringResource(SharedRes.string.save),
                modifier = Modifier
                    .height(56.dp)
                    .widthIn(min = 0.dp, max = Dimens.maxButtonWidth)
                    .fillMaxWidth(),
                onClick = {
                    onAction(
                        SaveNewFeltBoks(
                            content.orgNum,
                            content.ssid.copy(text = ssid.value),
                            content.password.copy(text = password.value),
                            content.alias.copy(text = alias.value),
                            machineType.value,
                        )
                    )
                },
            )
        }
    }
}

/**
 * Renders a single machine-type row with a radio button and its label.
 */
@Composable
private fun MachineTypeRow(
    selectedType: MutableState<FeltBoxType>,
    item: MachineItem,
) {
    // Selecting a row writes that row's type into the shared state, and every row's radio button
    // then compares against the new value.
    val onSelect = { selectedType.value = item.type }

    // Clicking the row or its radio button selects the type.
    Row(
        modifier = Modifier
            .clickable { onSelect() }
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(
            selected = selectedType.value == item.type,
            onClick = { onSelect() },
        )
        Text(text = item.title)
    }
}
