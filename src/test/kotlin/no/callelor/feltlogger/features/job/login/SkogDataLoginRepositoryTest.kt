/*
 * Exercises SkogDataLoginRepository against the native rig. Each test builds a fresh repository
 * over an AuthService, the test's shared AuthSession and SettingsRepository. It then sends intents
 * and checks the emitted SkogDataLoginUiModel, the session's signed-in flag, the stored org number
 * and the users stored in the settings database. Input intents fill the model's fields.
 * SubmitLoginIntent checks the fields first, refusing bad ones with hints. Only then does it
 * authenticate, and a good login is stored under a lowercased user name and signs the session in.
 * The last test goes through the app container's DI to check that every LoginViewModel it hands
 * out starts with empty inputs.
 */
package no.callelor.feltlogger.features.job.login

import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import no.callelor.common.model.SuccessState
import no.callelor.common.model.session.AuthSession
import no.callelor.feature.formengine.engine.FormEngine2
import no.callelor.feltlogger.AlwaysOnline
import no.callelor.feltlogger.AppContainerRig
import no.callelor.feltlogger.awaitFirst
import no.callelor.feltlogger.NativeTestRig
import no.callelor.feltlogger.SilentToasts
import no.callelor.feltlogger.datasources.clients.ClientsDataSource
import no.callelor.feltlogger.datasources.flow.SettingsRepository
import no.callelor.feltlogger.datasources.gateway.OrganizationClientsDataSource
import no.callelor.feltlogger.datasources.gateway.SkogdataClient
import no.callelor.feltlogger.datasources.gateway.SyncSettingsRepository
import no.callelor.feltlogger.datasources.go.auth.GOAuthenticationService
import no.callelor.feltlogger.datasources.skogdata.auth.AuthService
import no.callelor.feltlogger.features.job.login.uimodel.LoginUiModelLoader
import no.callelor.feltlogger.features.job.login.uimodel.PasswordInputIntent
import no.callelor.feltlogger.features.job.login.uimodel.SkogDataLoginUiModel
import no.callelor.feltlogger.features.job.login.uimodel.SubmitLoginIntent
import no.callelor.feltlogger.features.job.login.uimodel.UserNameInputIntent
import org.kodein.di.instance

/**
 * The SkogData login screen's repository and model for client 987654321 of the libfeltlogg stand-in, whose forestry
 * system knows the user kari@nordli-drift.no (texts come back as their resource keys).
 */
class SkogDataLoginRepositoryTest {

    private val rig = NativeTestRig("feltlogg-login")
    private val orgNum = "987654321"
    /**
     * One session is given to every repository() call, so the assertions on isSignedIn read what
     * the repository set.
     */
    private val session = AuthSession()
    /**
     * Kept as a field so the tests can read the stored org number after a login.
     */
    private val settings = SettingsRepository(SyncSettingsRepository(rig.go), rig.settings, rig.plainFiles)

    @AfterTest
    fun cleanUp() = rig.close()


    /**
     * Builds a new repository on each call. One SkogdataClient is shared by the AuthService and
     * its job source.
     */
    private fun repository(): SkogDataLoginRepository {
        val skogdata = SkogdataClient(rig.go)
        val auth = AuthService(rig.db.settingsQueries, skogdata, rig.jobSource(skogdata), GOAuthenticationService(rig.callbacks), rig.appScope)
        return SkogDataLoginRepository(
            LoginUiModelLoader(rig.texts, FormEngine2(rig.texts)), auth, session, SilentToasts, AlwaysOnline, settings,
            ClientsDataSource(OrganizationClientsDataSource(rig.go), rig.appScope),
        )
    }

    /**
     * Waits up to 10 seconds on observeLoginState for this org number until a SuccessState arrives
     * whose model passes check. The casts are there because the state's data type is not narrowed.
     */
    private suspend fun SkogDataLoginRepository.model(check: (SkogDataLoginUiModel) -> Boolean): SkogDataLoginUiModel =
        withTimeout(10_000) {
            (observeLoginState(orgNum).first { it is SuccessState && check(it.data as SkogDataLoginUiModel) } as SuccessState).data
                as SkogDataLoginUiModel
        }

    @Test
    fun theModelCarriesTheClientAndTheTypedInputsIntoItsSubmit() = runBlocking {
        val repository = repository()
        repository.handleIntent(UserNameInputIntent("kari@nordli-drift.no"))
        repository.handleIntent(PasswordInputIntent("dalen-2026"))
        // Waits until both typed values appear, since the first emitted model may not yet hold
        // them.
        val model = repository.model { it.userInput.inputText.isNotEmpty() && it.passwordInput.inputText.isNotEmpty() }
        assertEquals("Dalen Skogeierlag SA", model.header)
        assertNull(model.errorMessage)
        // The login button's intent carries the typed user name and password, the org number and
        // the client name shown in the header.
        assertEquals(SubmitLoginIntent("kari@nordli-drift.no", "dalen-2026", orgNum, "Dalen Skogeierlag SA"), model.loginButton.value)
    }

    @Test
    fun anInvalidUserNameOrEmptyPasswordIsRefusedWithTheFailingFieldsHintOnly() = runBlocking {
        val repository = repository()
        // A user name with a space is refused as an email. Only the user field gets a hint.
        repository.handleIntent(SubmitLoginIntent("nordli drift", "dalen-2026", orgNum, "Dalen Skogeierlag SA"))
        val badName = repository.model { it.userInput.errorText != null }
        assertEquals("invalid_input_email", badName.userInput.errorText)
        assertNull(badName.passwordInput.errorText)

        // When both fields are empty, both get their hints; nothing is signed in and no user is
        // stored.
        repository.handleIntent(SubmitLoginIntent("", "", orgNum, "Dalen Skogeierlag SA"))
        val empty = repository.model { it.passwordInput.errorText != null }
        assertEquals("invalid_input_email", empty.userInput.errorText)
        assertEquals("invalid_input_password", empty.passwordInput.errorText)
        assertFalse(session.isSignedIn.value)
        assertTrue(rig.db.settingsQueries.getAllUsers().executeAsList().isEmpty())
    }

    @Test
    fun aWrongPasswordIsShownAndAGoodLoginIsStoredAndLoggedIn() = runBlocking {
        val repository = repository()
        repository.handleIntent(SubmitLoginIntent("kari@nordli-drift.no", "wrong", orgNum, "Dalen Skogeierlag SA"))
        val refused = repository.model { it.errorMessage != null }
        // A failed authentication shows an error message, leaves the session signed out and stores
        // no org number.
        assertTrue(refused.errorMessage!!.contains("authentication failed"))
        assertFalse(session.isSignedIn.value)
        assertNull(settings.getOrgNumFlow().first())

        // The asserts follow at once, so a successful login has already signed in and stored the
        // user by the time handleIntent returns. The mixed-case name is stored lowercased.
        repository.handleIntent(SubmitLoginIntent("Kari@Nordli-Drift.no", "dalen-2026", orgNum, "Dalen Skogeierlag SA"))
        assertTrue(session.isSignedIn.value)
        assertEquals(orgNum, settings.getOrgNumFlow().first())
        val stored = rig.db.settingsQueries.getAllUsers().executeAsList().single()
        assertEquals(orgNum, stored.orgNum)
        assertEquals("kari@nordli-drift.no", stored.userName)
    }

    @Test
    fun forgotPasswordMakesGoForgetTheStoredLogin() = runBlocking {
        val repository = repository()
        // Logs in first, so there is a stored user for forgot-password to remove.
        repository.handleIntent(SubmitLoginIntent("kari@nordli-drift.no", "dalen-2026", orgNum, "Dalen Skogeierlag SA"))
        assertTrue(rig.db.settingsQueries.getAllUsers().executeAsList().isNotEmpty())
        repository.handleIntent(UserNameInputIntent("kari@nordli-drift.no"))
        // Types the user name first, then sends the forgot-password intent taken from the model
        // that holds it.
        repository.handleIntent(repository.model { it.userInput.inputText.isNotEmpty() }.forgotPasswordIntent)
        // The removal happens in the background, so the test polls every 20 ms for up to 5 seconds
        // until the users table is empty. Reaching the timeout fails the test.
        withTimeout(5_000) { while (rig.db.settingsQueries.getAllUsers().executeAsList().isNotEmpty()) delay(20) }
    }

    @Test
    fun aUserIdAsTheFieldAsksForLogsIn() = runBlocking {
        // A user id with a dot and no space is accepted and logs in, unlike the spaced name
        // refused earlier.
        repository().handleIntent(SubmitLoginIntent("nordli.drift", "dalen-2026", orgNum, "Dalen Skogeierlag SA"))
        assertTrue(session.isSignedIn.value)
        assertEquals("nordli.drift", rig.db.settingsQueries.getAllUsers().executeAsList().single().userName)
    }

    @Test
    fun eachOpenedLoginFormStartsEmpty() = runBlocking {
        // use closes the container rig when the block ends, even if an assertion fails.
        AppContainerRig("login-forms").use { app ->
            fun form() = app.di.instance<SkogDataLoginArguments, LoginViewModel>(arg = SkogDataLoginArguments(orgNum))
            val first = form()
            first.dispatch(UserNameInputIntent("kari@nordli-drift.no"))
            // Waits until the first form shows the typed name before the second form is opened.
            first.state.awaitFirst { (it.dataOrNull as? SkogDataLoginUiModel)?.userInput?.inputText == "kari@nordli-drift.no" }
            val second = form().state.awaitFirst { it is SuccessState }.dataOrNull as SkogDataLoginUiModel
            assertEquals("", second.userInput.inputText)
        }
    }
}
