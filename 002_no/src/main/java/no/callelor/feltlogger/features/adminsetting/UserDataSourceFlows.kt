package no.callelor.feltlogger.features.adminsetting

import kotlinx.coroutines.flow.Flow
import no.callelor.feltlogger.datasources.auth.LoginState
import no.callelor.feltlogger.datasources.auth.UserDataSource

/** The login state as the admin screens follow it (the overview calls it loginState). */
internal fun UserDataSource.loginState(): Flow<LoginState> = state

/** The login state as the admin editors follow it. */
internal fun UserDataSource.observeUser(): Flow<LoginState> = state

/** Tells the user's readers that the admin changed the user's setup (a box was saved). */
internal fun UserDataSource.setUpdated(updated: Boolean) = updateLoggedIn(updated)
