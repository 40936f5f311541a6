package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.Logger
import no.callelor.feltlogger.datasources.go.init.GoInitializer
import no.callelor.service.RemoteCallHelper

/**
 * Sends an impersonation request through RemoteCallHelper, passing itself to ImpersonateCall, and
 * logs whether it succeeded.
 */
class Impersonator(private val host: GoInitializer) {
    /** The initializer under the name the impersonation call uses. */
    internal val dataSource: GoInitializer get() = host

    /**
     * Any exception from the remote call is caught and logged, so callers never see the failure.
     */
    suspend fun impersonate(impersonate: Boolean, user: String?) {
        return try {
            // A null user is sent as an empty string.
            RemoteCallHelper.execute(
                "Impersonate",
                ImpersonateCall(this, impersonate, user ?: "")
            )

            // Logged only when execute returns without throwing.
            Logger.info(
                "FeltLoggImpersonate",
                "Impersonate done"
            )

        } catch (e: Exception) {
            Logger.error(
                "FeltLoggImpersonate",
                "Failed to impersonate",
                e
            )
        }
    }
}
