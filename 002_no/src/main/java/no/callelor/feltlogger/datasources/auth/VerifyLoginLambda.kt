/*
 * Asks the API for the user, passing the refresh flag, and publishes the outcome to the data
 * source's state. Success emits the state mapped from the user plus the team and team member ids,
 * then refreshes the session; any exception emits NotLoggedIn with the error message and sets the
 * logged-in flag to false.
 */
package no.callelor.feltlogger.datasources.auth

import kotlinx.coroutines.CoroutineScope
import no.callelor.common.Logger
import no.callelor.service.ErrorMessages

internal class VerifyLoginLambda(private val dataSource: UserDataSource, private val refresh: Boolean) {

    suspend operator fun invoke(coScope: CoroutineScope) {
        try {
            val user = dataSource.api.user(refresh)
            Logger.b(
                dataSource.logTag,
                "Logged in refreshed: $refresh, user: $user"
            )
            dataSource.mutableState.emit(
                dataSource.preferences.map(
                    user,
                    dataSource.api.teamId(),
                    dataSource.api.teamMemberId()
                )
            )
            // Inside the try, so a failing session refresh also ends in NotLoggedIn after the
            // mapped state was already emitted.
            dataSource.refreshSession()
        } catch (e: Exception) {
            val message = ErrorMessages.fromThrowable(e)
            // Recoverable and not-logged-in errors only get a debug line; a null message fails
            // both checks and falls to the general log with the exception.
            if (message?.let { dataSource.isRecoverableError(it) } == true) {
                Logger.d(
                    dataSource.logTag,
                    "Failed to verify login go: $message "
                )
            } else if (message?.let { dataSource.isNotLoggedInErrorStatic(it) } == true) {
                Logger.d(dataSource.logTag, "Not logged in")
            } else {
                Logger.c(dataSource.logTag, "Failed to verify login", e)
            }
            dataSource.mutableState.emit(
                NotLoggedIn(ErrorMessages.fromThrowable(e))
            )
            dataSource.mutableLoggedIn.value = false
        }
        // Runs after both success and handled failure, so the stored credentials follow the login
        // state whichever way verification ends.
        dataSource.workerTrigger.enqueueCredentialsUpdate()
    }

}
