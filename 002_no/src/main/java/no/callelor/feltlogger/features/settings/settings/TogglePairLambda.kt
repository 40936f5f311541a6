/*
 * Pairs a login state with a Boolean flag in a suspending two-argument function shaped like a
 * combine transform.
 */
package no.callelor.feltlogger.features.settings.settings

import no.callelor.feltlogger.datasources.auth.LoginState

private class TogglePairLambda : suspend (LoginState, Boolean) -> Pair<LoginState, Boolean> {
    override suspend fun invoke(loginState: LoginState, toggled: Boolean): Pair<LoginState, Boolean> = loginState to toggled
}
