/*
 * Collects the authenticator's job flow and logs out the organisation of the Logout events it
 * receives, without deleting assignments.
 */
package no.callelor.feltlogger.datasources.skogdata.auth

import kotlinx.coroutines.flow.collectLatest
import no.callelor.feltlogger.datasources.go.events.Logout

internal class CollectAssignmentsLambda(private val authService: AuthService) {
    suspend operator fun invoke() {
        val flow = WrappingFlow(authService.goAuthenticator.jobFlow())

        // The cast holds because WrappingFlow passes on only Logout values, and a newer event
        // cancels an unfinished logout.
        flow.collectLatest { HandleRecordLambda(authService).invoke(it as Logout) }
    }
}
