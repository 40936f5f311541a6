package no.callelor.feltlogger.datasources.go.auth

import kotlinx.coroutines.flow.Flow
import no.callelor.feltlogger.datasources.go.events.CallbackEvent
import no.callelor.feltlogger.datasources.go.events.CallbackFlow

/**
 * The logins mobile GO keeps for the clients' forestry systems, as GO reports on them: its
 * callbacks, where a Logout names the client organisation whose login GO has ended.
 */
class GOAuthenticationService(private val callbacks: CallbackFlow) {
    fun jobFlow(): Flow<CallbackEvent> = callbacks.flow
}
