/*
 * Passes id to the storage's setTeamId and returns that call's result cast to Boolean.
 */
package no.callelor.feltlogger.datasources.gateway

internal class CheckUserByIdLambda(
    private val authenticationService: AuthenticationService,
    private val id: Long,
) {
    suspend operator fun invoke(): Boolean {
        return authenticationService.provider.storage.setTeamId(id) as Boolean
    }
}
