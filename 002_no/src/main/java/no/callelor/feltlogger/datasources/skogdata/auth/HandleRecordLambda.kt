/*
 * Logs out the organisation named in a Logout record, with the deleteAssignments argument always
 * false.
 */
package no.callelor.feltlogger.datasources.skogdata.auth

import no.callelor.feltlogger.datasources.go.events.Logout

internal class HandleRecordLambda(private val authService: AuthService) {
    suspend operator fun invoke(record: Logout) {
        authService.logoutUser(record.orgNum, false)
    }
}
