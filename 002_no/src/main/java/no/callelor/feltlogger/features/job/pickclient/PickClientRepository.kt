/*
 * Produces the client picker's screen state and carries out the picker's intents. observeClients
 * combines three sources: a boolean that is true when the latest client-type event is a selection,
 * the logged-in users, and the client list result. It maps each combination to a loading, error or
 * success state built by formEngine. handleIntent stores a picked org number and reloads the
 * session, shows a toast on NoAccess, or passes a destination to the session.
 */
package no.callelor.feltlogger.features.job.pickclient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import no.callelor.common.Logger
import no.callelor.common.model.ErrorResult
import no.callelor.common.model.ErrorState
import no.callelor.common.model.LoadingResult
import no.callelor.common.model.LoadingState
import no.callelor.common.model.ModelResult
import no.callelor.common.model.SuccessResult
import no.callelor.common.model.SuccessState
import no.callelor.common.model.client.ClientListSource
import no.callelor.common.model.clienttype.ClientTypeSource
import no.callelor.common.model.session.AuthSession
import no.callelor.common.model.toast.ToastService
import no.callelor.feltlogger.datasources.flow.SettingsRepository
import no.callelor.feltlogger.datasources.skogdata.auth.UserRepository
import no.callelor.feltlogger.features.job.pickclient.ui.model.NavigateTo
import no.callelor.feltlogger.features.job.pickclient.ui.model.NoAccess
import no.callelor.feltlogger.features.job.pickclient.ui.model.PickClientIntent
import no.callelor.feltlogger.features.job.pickclient.ui.model.PickClientUiMapper
import no.callelor.feltlogger.features.job.pickclient.ui.model.PickClientUiModel
import no.callelor.feltlogger.features.job.pickclient.ui.model.PickClient as SelectPickClient
import no.callelor.service.ErrorMessages

/**
 * formEngine supplies both the UI model for the listed clients and the fetchOrgNum text reused in
 * error states and in the no-access toast.
 */
class PickClientRepository(
    internal val formEngine: PickClientUiMapper,
    private val authSession: AuthSession,
    private val clientListSource: ClientListSource,
    private val userRepository: UserRepository,
    private val settingsRepository: SettingsRepository,
    private val stateSource: ClientTypeSource,
    private val toastService: ToastService
) {
    /**
     * Log tag shared by the debug lines in both methods.
     */
    internal val tag = "PickClientRepository"

    /**
     * When showClientLoggedIn is true, every client from the source is listed. A thrown exception
     * is logged by catch and ends the flow with an ErrorState. It and an ErrorResult become the
     * fetchOrgNum text followed by the described error in parentheses.
     */
    fun observeClients(showClientLoggedIn: Boolean): Flow<ModelResult<PickClientUiModel>> {
        // combine emits only once every source has emitted, then again on each new value from any
        // of them. Example: with clients A and B, a logged-in user for B and showClientLoggedIn
        // false, the list holds only A.
        return combine(
            BooleanFlowAdapter(stateSource.observe()),
            userRepository.users,
            clientListSource.clients()
        ) { isMultipleClientsLoggedIn, loggedInClients, clientsDataResult ->
            when (clientsDataResult) {
                is SuccessResult ->
                    clientsDataResult.data.filter {
                        // all is true on an empty list, so when no users are logged in every
                        // client stays.
                        showClientLoggedIn || loggedInClients.all { loggedInClient ->
                            loggedInClient.orgNum != it.orgNum //filter out the clients already logged in unless showClientLoggedIn is set
                        }
                    }.let { filteredClients ->
                        SuccessState(
                            formEngine.toUiModel(
                                filteredClients,
                                loggedInClients,
                                isMultipleClientsLoggedIn
                            )
                        )
                    }
                is LoadingResult -> LoadingState()
                is ErrorResult -> ErrorState(
                    "${formEngine.fetchOrgNum()}\n(${ErrorMessages.describe(clientsDataResult.error)}) "
                )
            }
        }.flowOn(Dispatchers.IO)
            .catch { throwable ->
                Logger.debug(tag, "Failed to observe clients", throwable)
                // catch sits after flowOn, so it sees failures from the combined sources and the
                // mapping running on the IO dispatcher, while this emit happens in the collector's
                // context.
                emit(ErrorState("${formEngine.fetchOrgNum()}\n(${ErrorMessages.describe(throwable)}) "))
            }
    }

    /**
     * Logs every intent before dispatching on its kind.
     */
    suspend fun handleIntent(intent: PickClientIntent) {
        Logger.debug(tag, "Intent: $intent")
        when (intent) {
            is SelectPickClient -> {
                // The org number is written before the session reload is requested.
                settingsRepository.setSelectedClientOrgNum(intent.orgNum)
                authSession.reload()
            }
            // The toast reuses the fetchOrgNum text from formEngine.
            NoAccess -> toastService.show(formEngine.fetchOrgNum())
            is NavigateTo -> authSession.navigateTo(intent.destination)
        }
    }
}
