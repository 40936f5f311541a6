/*
 * Shows an edit form for a login setting and sends the user's choices back to the view model as
 * actions. EditScreen collects the view model state and passes its data to EditForm, which keeps
 * the picked client index, username and password as local saveable state. On save, these local
 * values are merged into a SaveSkogDataLogin action. Back navigation, delete and save all go
 * through the same handleIntent entry point.
 */
package no.callelor.feltlogger.features.adminsetting.edit.ui.screen

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource

import resources.Res
import resources.edit_login_title
import resources.Res as SharedRes
import sharedresources.delete
import sharedresources.save

import no.callelor.common.model.data
import no.callelor.feature.design.compose.components.layout.DestinationSelector
import no.callelor.feature.design.compose.components.layout.ScreenFrame
import no.callelor.feature.design.compose.components.layout.SectionCard
import no.callelor.feature.design.compose.components.layout.SectionStyle
import no.callelor.feltlogger.features.adminsetting.edit.login.EditViewModel
import no.callelor.feltlogger.features.adminsetting.edit.skogdata.EditAction
import no.callelor.feltlogger.features.adminsetting.edit.skogdata.EditSkogDataLoginUiModel
import no.callelor.feltlogger.features.adminsetting.edit.skogdata.NavigateTo
import no.callelor.feltlogger.features.adminsetting.edit.skogdata.SaveSkogDataLogin
import no.callelor.feltlogger.features.destination.FinishPage
import no.callelor.ui.core.compose.components.button.AppButton
import no.callelor.ui.core.compose.components.content.ErrorText
import no.callelor.design.compose.ui.components.state.ModelResultContent
import no.callelor.ui.core.compose.components.spacing.ForceUpdateRow
import no.callelor.ui.core.compose.input.DateField
import no.callelor.ui.compose.common.state.collectState as collectAsStateWithLifecycle
import no.callelor.ui.core.compose.theme.AppButtonColors
import no.callelor.ui.compose.common.dimens.Dimens

/**
 * Wraps the form in a titled frame whose back action sends NavigateTo(FinishPage) instead of
 * popping navigation directly.
 */
@Composable
fun EditScreen(
    viewModel: EditViewModel,
) {
    val onAction: (EditAction) -> Unit = viewModel::handleIntent
    ScreenFrame(
        stringResource(Res.string.edit_login_title),
        onNavigateBack = { onAction(NavigateTo(FinishPage)) },
    ) {
        // State is collected inside the frame content, so each emission recomposes only this part.
        val state = viewModel.state.collectAsStateWithLifecycle().value
        // EditForm is rendered in ModelResultContent's content slot and reads state.data.
        ModelResultContent(state) {
            EditForm(
                window = state.data,
                onAction = viewModel::handleIntent,
            )
        }
    }
}

/**
 * Edits are held in local state until save is clicked, so typing never sends actions.
 */
@Composable
private fun EditForm(
    window: EditSkogDataLoginUiModel,
    onAction: (EditAction) -> Unit,
) {
    SectionCard(SectionStyle.Normal) {
        window.errorMessage?.let { ErrorText(message = it) }
        // Dialog visibility is saveable, so it survives configuration changes.
        val isInfoDlgVisible = rememberSaveable { mutableStateOf(false) }
        val clientSelection = window.clientPicker
        // The selection is restored by position in the option list
        val selectedClientIndex = rememberSaveable(clientSelection.options.indexOf(clientSelection.selected)) {
            mutableIntStateOf(clientSelection.options.indexOf(clientSelection.selected))
        }
        DestinationSelector(
            Modifier.fillMaxWidth(),
            isInfoDlgVisible,
            clientSelection.options.map { it.displayName },
            selectedClientIndex,
            clientSelection.label,
            clientSelection.allowRefresh,
        )
        ForceUpdateRow()
        // Keyed by the model value, so a changed username from the model replaces the user's
        // unsaved text. Otherwise the edit persists across recomposition and recreation.
        val usernameState = rememberSaveable(window.username.value) {
            mutableStateOf(window.username.value)
        }
        DateField(
            v = window.username,
            state = usernameState,
        )
        val passwordState = rememberSaveable(window.password.value) {
            mutableStateOf(window.password.value)
        }
        // hasEndDate is true only when the model reports no saved password.
        DateField(
            v = window.password,
            state = passwordState,
            keyboardType = KeyboardType.Password,
            hasEndDate = !window.hasSavedPassword,
        )
        Row(modifier = Modifier.align(Alignment.End)) {
            // The delete button and its trailing ForceUpdateRow appear only when the model
            // supplies a deleteAction, and that action object is sent unchanged.
            window.deleteAction?.let { deleteAction ->
                AppButton(
                    stringResource(SharedRes.string.delete),
                    modifier = Modifier.height(56.dp),
                    colors = with(AppButtonColors) { ButtonDefaults.destructiveColors() },
                    onClick = { onAction(deleteAction) },
                )
                ForceUpdateRow()
            }
            // The click lambda reads the state holders when it runs, so it saves the latest typed
            // text and index. copy keeps the other fields of each model and replaces only text.
            AppButton(
                stringResource(SharedRes.string.save),
                modifier = Modifier
                    .height(56.dp)
                    .widthIn(min = 0.dp, max = Dimens.maxButtonWidth)
                    .fillMaxWidth(),
                onClick = {
                    onAction(
                        SaveSkogDataLogin(
                            window.id,
                            window.orgNum,
                            clientSelection.options[selectedClientIndex.intValue],
                            window.username.copy(text = usernameState.value),
                            window.password.copy(text = passwordState.value),
                        ),
                    )
                },
            )
        }
    }
}
