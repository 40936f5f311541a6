package no.callelor.feltlogger.features.login

import kotlinx.coroutines.flow.Flow
import no.callelor.common.model.account.AccountType
import no.callelor.common.model.auth.AuthState
import no.callelor.common.model.auth.OtpResult
import no.callelor.common.model.auth.ValidationResult
import no.callelor.common.model.session.AuthSession
import no.callelor.feature.login.SignInAction
import no.callelor.feltlogger.datasources.auth.UserDataSource

/**
 * The login's requests answered by FeltLogg's user data source (the one-time code by SMS and its
 * check); leaving the login goes back in the navigation of [authSession].
 */
class FeltLoggSignInAction(
    private val userDataSource: UserDataSource,
    private val authSession: AuthSession,
) : SignInAction {
    override fun createMessageFlow(): Flow<AuthState> = userDataSource.createMessageFlow()

    override suspend fun sendOtp(mobileNumber: String, accountType: AccountType): OtpResult =
        userDataSource.sendOtp(mobileNumber, accountType)

    override suspend fun validateActivationCode(
        mobileNumber: String,
        code: String,
        accountType: AccountType,
    ): ValidationResult = userDataSource.validateActivationCode(mobileNumber, code, accountType)

    override fun close() = authSession.navigateBack()
}
