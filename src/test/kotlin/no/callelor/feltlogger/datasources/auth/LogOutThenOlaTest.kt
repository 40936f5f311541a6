/*
 * Runs two logout scenarios against a full AppContainerRig, where a user logs in by requesting an
 * SMS code and reading it back from the rig's outbox file. The first test logs one user out
 * through the logout screen model and waits until both state and loggedIn report the logout before
 * a second user logs in. The second test builds its own LogoutViewModelImpl on a private scope,
 * cancels that scope once the session emits NavigateBack, and checks the toast text.
 */
package no.callelor.feltlogger.datasources.auth

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import no.callelor.common.model.navigation.NavigateBack
import no.callelor.common.model.session.AuthSession
import no.callelor.common.model.toast.ToastMessage
import no.callelor.common.model.toast.ToastService
import no.callelor.common.model.account.AccountType
import no.callelor.common.model.auth.ValidationResult
import no.callelor.feltlogger.AppContainerRig
import no.callelor.feltlogger.awaitFirst
import no.callelor.feltlogger.features.feltlogglogin.logout.CalleLorLogoutViewModel
import no.callelor.feltlogger.features.feltlogglogin.logout.LogoutViewModelImpl
import org.kodein.di.instance

/** Kari logs out through the program's logout screen model; Ola then logs in on the same device. */
class LogOutThenOlaTest {

    /**
     * Searches the whole rig folder tree for sms-outbox.txt and takes the last word of its newest
     * line as the code; first throws if the file is missing.
     */
    private suspend fun AppContainerRig.logIn(user: UserDataSource, phone: String) {
        user.sendOtp(phone, AccountType.MobileNumber)
        val code = rig.folder.walk().first { it.name == "sms-outbox.txt" }.readLines().last().substringAfterLast(' ')
        assertEquals(ValidationResult.Success, user.validateActivationCode(phone, code, AccountType.MobileNumber))
    }

    @Test
    fun afterKariLogsOutOlaLogsIn(): Unit = runBlocking {
        AppContainerRig("logout").use { app ->
            val user = app.di.instance<UserDataSource>()
            app.logIn(user, "+4790000001")
            // awaitFirst waits until the state shows the logged-in user with the expected first
            // name.
            user.state.awaitFirst { it is LoggedIn && it.firstName == "Kari" }

            app.di.instance<CalleLorLogoutViewModel>().viewModel.logout()
            user.state.awaitFirst { it is NotLoggedIn }
            // Both flows are awaited so the second login starts only after the logout has reached
            // state and loggedIn alike.
            user.loggedIn.awaitFirst { !it }

            app.logIn(user, "+4790000002")
            user.state.awaitFirst { it is LoggedIn && it.firstName == "Ola" }
        }
    }

    @Test
    fun aLogoutShowsItsToast(): Unit = runBlocking {
        AppContainerRig("logouttoast").use { app ->
            app.logInAs("+4790000001", "Kari")
            // The logout's screen model ends as the host closes the logout on its back request.
            val scope = CoroutineScope(Dispatchers.Default)
            // The four dependencies are resolved from the DI container by type; only the scope is
            // built here.
            val logout = LogoutViewModelImpl(app.di.instance(), app.di.instance(), app.di.instance(), app.di.instance(), scope)
            // Unconfined with UNDISPATCHED starts the collector at once, so it is subscribed to
            // navigation events before logout() runs.
            launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
                app.di.instance<AuthSession>().navigationEvents().first { it is NavigateBack }
                scope.cancel()
            }
            logout.logout()
            // The cast holds because the predicate accepts only ToastMessage events.
            val toast = app.di.instance<ToastService>().events.awaitFirst { it is ToastMessage } as ToastMessage
            assertEquals("You have been logged out", toast.message)
        }
    }
}
