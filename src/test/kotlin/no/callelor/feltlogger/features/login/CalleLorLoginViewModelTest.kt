/*
 * Drives CalleLorLoginViewModel's model against a fake SignInAction that records the numbers codes
 * are sent to and counts how often it is closed. The tests call the model's actions in the order a
 * user would, number, send code, code, sign in. After each step, settled waits for a state that is
 * not busy and passes a check. The close count shows whether the sign-in was released: only after
 * a successful login, and not after a refused code.
 */
package no.callelor.feltlogger.features.login

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import no.callelor.common.model.account.AccountType
import no.callelor.common.model.auth.AuthState
import no.callelor.common.model.auth.AuthStateIdle
import no.callelor.common.model.auth.OtpResult
import no.callelor.common.model.auth.OtpStatus
import no.callelor.common.model.auth.ValidationResult
import no.callelor.feature.login.LoginError
import no.callelor.feature.login.LoginState
import no.callelor.feature.login.SignInAction

class CalleLorLoginViewModelTest {

    /** Sends codes to known numbers only and accepts the one code it sent. */
    private class SignIn : SignInAction {
        val sentTo = mutableListOf<String>()
        /**
         * Volatile because close may run on the model's coroutine while the test reads the count
         * from its own thread.
         */
        @Volatile var closed = 0
        override fun createMessageFlow() = MutableStateFlow<AuthState>(AuthStateIdle)
        override suspend fun sendOtp(mobileNumber: String, accountType: AccountType): OtpResult {
            sentTo += mobileNumber
            // Only one number gets a code; every other number is answered with InvalidPhoneNumber.
            return OtpResult(if (mobileNumber == "91234567") OtpStatus.Success else OtpStatus.InvalidPhoneNumber)
        }
        /**
         * Accepts only that number together with code "1234"; anything else is InvalidCode.
         */
        override suspend fun validateActivationCode(mobileNumber: String, code: String, accountType: AccountType) =
            if (mobileNumber == "91234567" && code == "1234") ValidationResult.Success else ValidationResult.InvalidCode
        override fun close() {
            closed++
        }
    }

    /**
     * Blocks up to five seconds for the first state that is not busy and passes the check. Busy
     * states in between are skipped.
     */
    private fun CalleLorLoginViewModel.settled(check: (LoginState) -> Boolean): LoginState = runBlocking {
        withTimeout(5_000) { model.state.first { !it.busy && check(it) } }
    }

    @Test
    fun aCodeIsSentOnlyForAGivenNumberAndOnlyTheRightCodeLogsIn() {
        val signIn = SignIn()
        val viewModel = CalleLorLoginViewModel(signIn)

        viewModel.model.sendCode()
        // With no number entered, the error is set straight away and sendOtp is never called.
        assertEquals(LoginError.WrongMobileNumber, viewModel.model.state.value.error)
        assertTrue(signIn.sentTo.isEmpty(), "no code is asked for without a number")

        // The spaces are trimmed before sending, as sentTo records the number without them.
        viewModel.model.onMobileNumberChange(" 91234567 ")
        viewModel.model.sendCode()
        viewModel.settled { it.codeSent }
        assertEquals(listOf("91234567"), signIn.sentTo)

        viewModel.model.onCodeChange("9999")
        viewModel.model.signIn()
        val refused = viewModel.settled { it.error != null }
        assertEquals(LoginError.LoginFailed, refused.error)
        assertTrue(refused.codeSent, "a wrong code keeps the code step")
        // A refused code shows LoginFailed and keeps the code step, and the sign-in is not closed.
        assertEquals(0, signIn.closed)

        viewModel.model.onCodeChange("1234")
        viewModel.model.signIn()
        // A successful login resets the state, so codeSent turns false again.
        viewModel.settled { !it.codeSent }
        // The model resets its state before it closes the sign-in, so wait for the close.
        runBlocking { withTimeout(5_000) { while (signIn.closed == 0) delay(10) } }
        assertEquals(1, signIn.closed)
        viewModel.onDispose()
    }

    @Test
    fun aRefusedNumberIsReportedAndNoCodeStepOpens() {
        val viewModel = CalleLorLoginViewModel(SignIn())
        viewModel.model.onMobileNumberChange("12")
        viewModel.model.sendCode()
        val state = viewModel.settled { it.error != null }
        // A two-digit number ends in WrongMobileNumber without opening the code step.
        assertEquals(LoginError.WrongMobileNumber, state.error)
        assertFalse(state.codeSent)
    }
}
