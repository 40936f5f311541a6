package no.callelor.feltlogger.datasources.skogdata.auth

import app.cash.sqldelight.db.QueryResult
import kotlinx.coroutines.ag
import kotlinx.coroutines.withContext
import no.callelor.common.Logger
import no.callelor.feltlogger.core.LoggedInOrgUserDb
import no.callelor.feltlogger.core.LoggedInOrgUserQueries
import no.callelor.feltlogger.datasources.events.AppScope
import no.callelor.feltlogger.datasources.gateway.SkogdataClient
import no.callelor.feltlogger.datasources.go.auth.GOAuthenticationService
import no.callelor.feltlogger.datasources.skogdata.job.SkogdataJobSource2

class AuthService(
        internal val client: LoggedInOrgUserQueries,
        internal val goService: SkogdataClient,
        private val jobService: SkogdataJobSource2,
        internal val goAuthenticator: GOAuthenticationService,
        private val launcher: AppScope,
) {

    private val tag = "SkogDataAuthenticationService"
    init {
        // Starts assignment collection on the app scope as soon as the service is constructed.
        launcher.launch { CollectAssignmentsLambda(this@AuthService)() }
    }

    suspend fun queryAssignmentCount(
        userName: String,
        password: String,
        orgNum: String,
        fromFelLoggUser: Boolean
    ): QueryResult<Long> = withContext(ag.d()) {
        // Login failures are not thrown here; they are left on the client as a fatal exception and
        // read below.
        goService.skogdataClientLogin(orgNum, userName, password, true)
        val exception = goService.skogdataClientFatalException
        // Cleared right after reading so a later call does not rethrow an old failure.
        goService.clearSkogdataClientFatalException()
        // Only the three auth-related exception types stop the flow; any other stored exception
        // falls through to the refresh as if login succeeded.
        return@withContext when (exception) {
            is AuthenticationException -> {
                throw exception
            }
            is RequiredAuthenticationException -> {
                throw exception
            }
            is AuthorizationException -> {
                throw exception
            }
            else -> {
                // The accepted login is kept, marked with where it came from.
                client.insertOrReplace(LoggedInOrgUserDb(orgNum, userName, password, fromFelLoggUser, true))
                // Jobs are refreshed on the server before collecting, so the returned count
                // reflects fresh data.
                goService.skogdataJobsRefresh(orgNum)
                jobService.collectAssignments(orgNum)
            }
        }
    }

    suspend fun handleRequest() = goService.handleRequest()
    suspend fun getGoClients() = goService.getGoClients()

    suspend fun logout(orgNum: String, userName: String) {
        Logger.i(tag, "Logout $orgNum $userName")
        goService.forgotSkogdataPassword(orgNum, userName)
    }

    fun logoutAsync(
        orgNum: String,
        deleteAssignments: Boolean
    ) {
        launcher.launch { DeleteAssignmentsLambda(this@AuthService, orgNum, deleteAssignments)() }
    }

    suspend fun logoutUser(
        orgNum: String,
        deleteAssignments: Boolean
    ) {
        try {
            Logger.i(tag, "Logging out user  $orgNum, deleteAssignments: $deleteAssignments")
            // The local user row is removed first, so the user is treated as logged out locally
            // even if the server logout below fails.
            client.deleteByOrgNum(orgNum)

            if (deleteAssignments) {
                jobService.clearActiveJob(orgNum)
            }

            val result = goService.logoutSkogdataClient(orgNum)
            Logger.i(tag, "Log out success. GO result: $result")

        } catch (e: Exception) {
            Logger.i(tag, "Failed to log out", e)
        }
    }

    /**
     * Same local cleanup as logoutUser but without the server logout call.
     */
    suspend fun logoutAndDeleteAssignments(orgNum: String, deleteAssignments: Boolean) {
        try {
            Logger.i(tag, "Logging out user  $orgNum, deleteAssignments: $deleteAssignments")
            client.deleteByOrgNum(orgNum)

            if (deleteAssignments) {
                jobService.clearActiveJob(orgNum)
            }
            Logger.i(tag, "Log out success.")

        } catch (e: Exception) {
            Logger.i(tag, "Failed to log out", e)
        }
    }
}
