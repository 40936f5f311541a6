package no.callelor.feltlogger.features.login

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import no.callelor.feltlogger.AppContainerRig
import no.callelor.feltlogger.awaitFirst
import no.callelor.feltlogger.datasources.auth.NotLoggedIn
import no.callelor.feltlogger.datasources.auth.UserDataSource
import no.callelor.feature.login.LoginState
import org.kodein.di.instance

/** A fresh home's login, from the program's container: not being logged in yet shows no error text. */
class LoginWithoutErrorAtStartTest {

    @Test
    fun theEmptyLoginShowsNoErrorWhileNobodyIsLoggedIn() = runBlocking {
        AppContainerRig("loginstart").use { app ->
            val user = app.di.instance<UserDataSource>()
            // As the program's start does: the check finds nobody logged in.
            user.updateLoggedIn(false)
            user.state.awaitFirst { it is NotLoggedIn && it.errorMessage != null }
            val viewModel = app.di.instance<CalleLorLoginViewModel>()
            delay(500)
            assertEquals(LoginState(), viewModel.model.state.value)
            viewModel.onDispose()
        }
    }
}
