package no.callelor.feltlogger.features.feltlogglogin.logout

import no.callelor.common.model.store.Store
import no.callelor.feltlogger.datasources.auth.UserDataSource

/**
 * What the FeltLogg logout clears: the signed-in user of [users] (the native session and the
 * stored credentials). A logout that fails throws, so the logout screen leaves the user signed in
 * and shows the error.
 */
class FeltLoggUserStore(private val users: UserDataSource) : Store {
    override suspend fun clear() {
        check(users.logout()) { "Logging out of FeltLogg failed" }
    }
}
