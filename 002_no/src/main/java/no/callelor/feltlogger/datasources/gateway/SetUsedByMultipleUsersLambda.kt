/*
 * Records a team member id together with a flag on the provider's storage and returns the result
 * cast to Boolean.
 */
package no.callelor.feltlogger.datasources.gateway

internal class SetUsedByMultipleUsersLambda(
    private val authenticationService: AuthenticationService,
    private val id: Long,
    private val usedByMultipleUsers: Boolean,
) {
    suspend operator fun invoke(): Boolean {
        // The flag is negated before the call: usedByMultipleUsers = true is sent as false.
        return authenticationService.provider.storage.setTeamMemberId(id, !usedByMultipleUsers) as Boolean
    }
}
