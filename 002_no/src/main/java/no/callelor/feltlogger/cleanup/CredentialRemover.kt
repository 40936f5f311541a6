/*
 * Logs out stored users, removes the FeltBoks store, then runs the admin sync. Each cleanup step
 * catches and logs its own failure, so neither stops the steps after it.
 */
package no.callelor.feltlogger.cleanup

import no.callelor.common.Logger
import no.callelor.feature.admin.data.sync.AdminSyncer
import no.callelor.feltlogger.datasources.skogdata.auth.AuthService
import no.callelor.feltlogger.datasources.skogdata.auth.UserRepository
import no.callelor.library.store.data.local.FeltBoksStore

class CredentialRemover(
        private val dataSource: UserRepository,
        private val feltBoks: FeltBoksStore,
        private val credentials: AuthService,
        private val next: AdminSyncer) {

    private val tag = "RemoveCredentialsRepository"

    suspend fun removeCredentials() {
        Logger.info(tag, "Start removing credentials added by FeltLogg user")
        // One try wraps the whole loop, so an exception for one user skips every user after it.
        try {
            val users = dataSource.fetchUsersFromDb()
            for (user in users) {
                Logger.debug(tag, "Remove $user")
                // FeltLogg users are only logged out. Other users that are not from SkogData also
                // lose their assignments. SkogData users are left as they are.
                if (user.fromFelLoggUser) {
                    credentials.logoutUser(user.orgNum, true)
                } else if (!user.isSkogData) {
                    credentials.logoutAndDeleteAssignments(user.orgNum, true)
                }
            }
        } catch (e: Exception) {
            Logger.error(tag, "Removing credentials failed", e)
        }

        try {
            feltBoks.removeFeltBoks()
        } catch (e: Exception) {
            Logger.error(tag, "Removing FeltBoks failed", e)
        }

        // Runs even when both steps above failed. Exceptions thrown by sync itself reach the
        // caller.
        next.sync()
    }
}
