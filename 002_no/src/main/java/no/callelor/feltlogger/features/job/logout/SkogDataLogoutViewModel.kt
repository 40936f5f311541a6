/*
 * Backs the logout dialog: it supplies the client name as dialog text, and on confirm runs
 * logoutAsync for the orgNum with assignments deleted, then reloads the session. Dismissing only
 * reloads the session.
 */
package no.callelor.feltlogger.features.job.logout

import kotlinx.coroutines.launch
import no.callelor.common.model.session.AuthSession
import no.callelor.feltlogger.datasources.skogdata.auth.AuthService
import no.callelor.feltlogger.features.navigation.ScopedScreenModel

class SkogDataLogoutViewModel (
    private val repository: AuthService,
    private val model: AuthSession,
    val arguments: SkogDataLogoutArguments,
) : ScopedScreenModel(), LogoutController {

    override fun dialogText(): LogoutDialogText = LogoutDialogText(arguments.clientName)

    /** Confirming the dialog logs out. */
    override fun requestLogout() = logout()

    /** Dismissing the dialog keeps the session and reloads it. */
    override fun onDismiss() = reload()

    fun logout() {
        scope.launch {
            repository.logoutAsync(orgNum = arguments.orgNum, deleteAssignments = true)
            // Reload runs after the logout call, inside the same coroutine.
            model.reload()
        }
    }
    fun reload() {
        model.reload()
    }
}
