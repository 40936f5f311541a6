/*
 * Screen model whose only action forwards a refresh to the auth session.
 */
package no.callelor.feltlogger.features.settings.usermanual

import no.callelor.common.model.session.AuthSession
import no.callelor.feltlogger.features.navigation.ScopedScreenModel

class UserManualModel constructor(
    private val repository: AuthSession,
) : ScopedScreenModel() {

    /**
     * Bound to the manual button's click.
     */
    fun refresh() {
        repository.refresh()
    }
}
