/*
 * Turns the edit screen's four inputs into one ViewState by checking them in a fixed order, where
 * the first matching case picks the result. EditStateCombiner wraps combine as a four-argument
 * suspend lambda that passes editor.view as the repository.
 */
package no.callelor.feltlogger.features.adminsetting.edit.flow

import no.callelor.common.model.BoxName
import no.callelor.common.model.LoadingResult
import no.callelor.common.model.ModelResult
import no.callelor.common.model.SuccessResult
import no.callelor.common.model.ViewState
import no.callelor.feature.box.data.model.ConnectionSettings
import no.callelor.feature.box.data.model.NetworkSettings
import no.callelor.feltlogger.datasources.auth.LoggedIn
import no.callelor.feltlogger.datasources.auth.LoginState
import no.callelor.feltlogger.datasources.auth.NotLoggedIn
import no.callelor.feltlogger.features.adminsetting.edit.action.EditFeltBoksUiModel
import no.callelor.feltlogger.features.adminsetting.edit.flow.action.SettingsRepository

/**
 * Maps the login state, connection, settings and box input to the state of the edit screen.
 */
internal suspend fun combine(
    repository: SettingsRepository,
    idToEdit: Long?,
    loginState: LoginState,
    connection: ModelResult<ConnectionSettings?>,
    settings: ModelResult<NetworkSettings>,
    boxInput: BoxInput,
): ViewState<EditFeltBoksUiModel> {
    // Order matters: a LoadBoxNameInput wins over every other input, and a loading connection
    // yields BoxName before login or settings are looked at.
    return when {
        boxInput is LoadBoxNameInput -> repository.loadBoxName()
        connection is LoadingResult -> BoxName()
        loginState is NotLoggedIn -> repository.loadSettings()
        // The fallback is emptySettings for any login state other than NotLoggedIn or LoggedIn,
        // and for any connection or settings result that is not a success.
        loginState !is LoggedIn -> SettingsRepository.emptySettings()
        connection !is SuccessResult -> SettingsRepository.emptySettings()
        settings !is SuccessResult -> SettingsRepository.emptySettings()
        else -> {
            // The checks above smart-cast connection and settings to SuccessResult, so data can be
            // read here. A success whose data or name is null asks the repository for the network
            // name instead.
            val networkName = settings.data?.name
            if (networkName != null) {
                repository.buildSettings(
                    networkName,
                    idToEdit,
                    connection.data,
                    boxInput
                )
            } else {
                repository.loadNetworkName()
            }
        }
    }
}

/**
 * The combine step of [FeltBoxEditor.observeFeltBox]: the edit state of box [idToEdit] from the
 * login state, the box's stored settings, the organisation it belongs to and the last input.
 */
internal fun EditStateCombiner(
    editor: FeltBoxEditor,
    idToEdit: Long?,
): suspend (LoginState, ModelResult<ConnectionSettings?>, ModelResult<NetworkSettings>, BoxInput) -> ViewState<EditFeltBoksUiModel> =
    { loginState, connection, settings, boxInput ->
        combine(editor.view, idToEdit, loginState, connection, settings, boxInput)
    }
