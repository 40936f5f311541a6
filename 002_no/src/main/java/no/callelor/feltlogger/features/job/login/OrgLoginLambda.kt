/*
 * Turns one snapshot of the client list, the field inputs and the login state into a ModelResult.
 * Both the header text and the finished model come from the repository's loginService.
 */
package no.callelor.feltlogger.features.job.login

import no.callelor.common.model.BoxName
import no.callelor.common.model.DataResult
import no.callelor.common.model.ErrorResult
import no.callelor.common.model.ErrorState
import no.callelor.common.model.LoadFailedState
import no.callelor.common.model.LoadingResult
import no.callelor.common.model.ModelResult
import no.callelor.common.model.SuccessResult
import no.callelor.common.model.SuccessState
import no.callelor.common.model.client.Client
import no.callelor.feltlogger.features.job.login.uimodel.LoginUiModel

// Combines the client list, the inputs and the login state into the UI model for one organisation
class OrgLoginLambda(
    private val repository: SkogDataLoginRepository,
    private val orgNum: String,
) {

    suspend operator fun invoke(
        loginFlow: DataResult<List<Client>>,
        usernameInput: String,
        passwordInput: String,
        state: LoginState,
    ): ModelResult<LoginUiModel> {

        // A ClearErrorSignal state takes priority over loginFlow, so even a failed or loading list
        // yields BoxName carrying the header text.
        if (state is ClearErrorSignal) {
            val name = repository.loginService.loadHeaderText()
            return BoxName(name)
        }

        return when (loginFlow) {
            is ErrorResult -> LoadFailedState()
            // Loading gives an empty BoxName, the same value LoginViewModel starts with.
            LoadingResult -> BoxName()
            is SuccessResult -> {
                // Takes the first exact orgNum match. With clients 111 and 222 and orgNum 222, the
                // second is used, while an empty list gives null.
                val client = loginFlow.data.firstOrNull { it.orgNum == orgNum }

                if (client != null) {
                    SuccessState(
                        repository.loginService.buildUiModel(orgNum, client, state, passwordInput, usernameInput)
                    )
                } else {
                    // Reached when the list loaded but holds no client for this orgNum.
                    ErrorState("Missing client")
                }
            }
        }
    }
}
