package no.callelor.common.model.auth

import kotlinx.coroutines.flow.Flow

/** A source of the sign-in state, which the login screens collect. */
interface AuthFlowSource {
    fun createMessageFlow(): Flow<AuthState>
}
