package no.callelor.feature.login

import no.callelor.common.model.account.AccountType
import no.callelor.common.model.auth.AuthFlowSource
import no.callelor.common.model.auth.OtpResult
import no.callelor.common.model.auth.ValidationResult

/**
 * What the login asks of the app: send a one-time code by SMS to a mobile number, check the code
 * the user typed (a [ValidationResult.Success] signs the user in), follow the sign-in state, and
 * leave the login.
 */
interface SignInAction : AuthFlowSource {
    suspend fun sendOtp(mobileNumber: String, accountType: AccountType): OtpResult

    suspend fun validateActivationCode(
        mobileNumber: String,
        code: String,
        accountType: AccountType,
    ): ValidationResult

    /** Leaves the login screen. */
    fun close()
}
