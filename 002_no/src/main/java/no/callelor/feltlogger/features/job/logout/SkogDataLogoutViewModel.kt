package no.callelor.feltlogger.features.job.logout

import kotlinx.coroutines.launch
import no.callelor.common.model.session.AuthSession
import no.callelor.feltlogger.datasources.skogdata.auth.AuthService
import no.callelor.feltlogger.features.navigation.ScopedScreenModel

class SkogDataLogoutViewModel (
    private val repository: AuthService,
    private val model: AuthSession,
    val arguments: SkogDataLogoutArguments,
) : ScopedScreenModel(){

    fun logout() {
        scope.launch {
            // If this call throws, the reload below is skipped. The reload runs only after the
            // logout call returns.
            repository.logoutAsync(orgNum = arguments.orgNum, deleteAssignments = true)
            model.reload()
        }
    }
    /**
     * Reloads the session without logging out.
     */
    fun reload() {
        model.reload()
    }
}
