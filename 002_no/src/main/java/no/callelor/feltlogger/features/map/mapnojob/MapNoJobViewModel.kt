/*
 * Screen model that refreshes the auth session asynchronously.
 */
package no.callelor.feltlogger.features.map.mapnojob

import kotlinx.coroutines.launch
import no.callelor.common.model.session.AuthSession
import no.callelor.feltlogger.features.navigation.ScopedScreenModel

internal class MapNoJobViewModel internal constructor(
    private val model: AuthSession,
) : ScopedScreenModel() {

    fun launchAuthRefresh() {
        // Returns at once; the refresh runs on the model's own scope.
        scope.launch {
            model.refresh()
        }
    }
}
