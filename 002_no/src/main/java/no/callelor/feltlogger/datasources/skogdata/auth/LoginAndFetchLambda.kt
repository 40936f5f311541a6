/*
 * Logs the user in through the go service, then saves the credentials as a LoggedInOrgUserDb row
 * and returns the insert's value as a SuccessResult.
 */
package no.callelor.feltlogger.datasources.skogdata.auth

import no.callelor.feltlogger.core.LoggedInOrgUserDb
import no.callelor.common.model.DataResult
import no.callelor.common.model.SuccessResult

internal class LoginAndFetchLambda(
    private val authService: AuthService,
    private val userName: String,
    private val password: String,
    private val orgNum: String,
    private val fromFelLoggUser: Boolean
) {

    suspend operator fun invoke(): DataResult<Long> {
        // If this throws, nothing is saved, and the exception escapes instead of becoming a failed
        // DataResult.
        authService.goService.loginSkogdataClient(userName, password, orgNum)
        val user = LoggedInOrgUserDb(orgNum, userName, password, fromFelLoggUser, true)
        return SuccessResult(authService.client.insertOrReplace(user).value)
    }
}
