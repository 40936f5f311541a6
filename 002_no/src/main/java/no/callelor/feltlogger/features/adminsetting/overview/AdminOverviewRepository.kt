/*
 * Merges login state, sync progress and the client list into a single admin overview model, and
 * routes user intents to session refreshes or syncs. The state flow is cold, so each new collector
 * subscribes to all three sources again, and each LoggedIn emission it sees starts another sync.
 * The when block checks its cases in order, so a loading source hides both the logged-out case and
 * any errors.
 */
package no.callelor.feltlogger.features.adminsetting.overview

import kotlinx.coroutines.ag
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import no.callelor.common.Logger
import no.callelor.common.model.ErrorResult
import no.callelor.common.model.LoadableUtils
import no.callelor.common.model.SuccessResult
import no.callelor.common.model.client.ClientListSource
import no.callelor.common.model.session.AuthSession
import no.callelor.feature.admin.data.sync.AdminSyncTarget
import no.callelor.feature.admin.data.sync.AdminSyncer
import no.callelor.feature.admin.ui.overview.model.AdminIntent
import no.callelor.feature.admin.ui.overview.model.RefreshIntent
import no.callelor.feature.admin.ui.overview.model.SelectItemIntent
import no.callelor.feature.admin.ui.overview.model.SyncAllIntent
import no.callelor.feature.admin.ui.overview.model.SyncIntent
import no.callelor.feltlogger.datasources.auth.LoggedIn
import no.callelor.feltlogger.datasources.auth.NotLoggedIn
import no.callelor.feltlogger.datasources.auth.UserDataSource
import no.callelor.feltlogger.features.adminsetting.loginState

class AdminOverviewRepository(
    settingsLoader: AdminSettingsLoader,
    private val syncer: AdminSyncer,
    private val refreshable: AuthSession,
    userDataSource: UserDataSource,
    clientListSource: ClientListSource,
) {
    private val tag = "AdminOverviewRepository"

    /**
     * combine emits nothing until each of the three sources has emitted at least once, then
     * recomputes the model whenever any of them changes.
     */
    val state = combine(
        // Start a sync without explicit targets whenever a user is logged in
        userDataSource.loginState().onEach { m -> if (m is LoggedIn) syncer.sync() },
        syncer.observe(),
        clientListSource.clients(),
    ) { loginState, syncerState, clientsState ->
        when {
            // This case is checked first, so it wins even when logged out: a loading syncer with
            // NotLoggedIn still yields the empty model.
            LoadableUtils.anyLoading(listOf(syncerState, clientsState)) -> AdminSettingsLoader.emptyModel()
            // Once nothing is loading, a logged-out user gets the loaded settings even if the sync
            // or the client list failed.
            loginState is NotLoggedIn -> settingsLoader.loadSettings()
            // The form is built only when the user is logged in and both sources hold data.
            loginState is LoggedIn && syncerState is SuccessResult && clientsState is SuccessResult -> {
                settingsLoader.buildFormState(syncerState.data, clientsState.data, loginState)
            }

            // When both sources fail, the sync error is reported and the client error is dropped.
            syncerState is ErrorResult -> settingsLoader.buildErrorResult(syncerState.exception)
            clientsState is ErrorResult -> settingsLoader.buildErrorResult(clientsState.exception)
            else -> settingsLoader.buildErrorResult(null)
        }
    }.flowOn(ag.a())

    suspend fun handle(intent: AdminIntent) {
        Logger.log(tag, "Intent: $intent")
        when (intent) {
            is SelectItemIntent -> refreshable.refresh(intent.item)
            RefreshIntent -> refreshable.refresh()
            // Syncs a fixed set of five targets in one call.
            SyncAllIntent -> syncer.sync(
                AdminSyncTarget.Org,
                AdminSyncTarget.Member,
                AdminSyncTarget.Box,
                AdminSyncTarget.Team,
                AdminSyncTarget.SdCredentials,
            )

            is SyncIntent -> syncer.sync(intent.target)
        }
    }
}
