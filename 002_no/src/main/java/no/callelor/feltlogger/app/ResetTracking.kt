package no.callelor.feltlogger.app

import kotlinx.coroutines.CoroutineScope
import no.callelor.common.Logger

/**
 * Turns location tracking off when the main window starts: a track is only recorded after the
 * user starts it again in this run.
 */
internal class ResetTracking(private val controller: MainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.prefs.setLocationTracking(false)
        Logger.debug(controller.tag, "Location tracking reset")
    }
}
