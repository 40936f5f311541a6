/*
 * Runs the automatic machine setup once. It reads a stored flag, clears it, and then runs the
 * machine settings and the GNSS settings concurrently in the given scope, waiting for both to
 * finish.
 */
package no.callelor.feltlogger.app

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.joinAll
import no.callelor.common.Logger

internal class AutoMachineSetup(private val controller: MainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // false once the automatic setup has been done
        if (!controller.prefs.runAutoMachineSettingsFlow.first()) {
            Logger.debug(controller.tag, "Automatic machine settings has already been done")
            return
        }
        // The flag is cleared before either task starts, so a setup that fails or is cut short is
        // not run again on a later call.
        controller.prefs.setRunAutoMachineSettings(false)
        Logger.info(controller.tag, "Auto set machine settings")

        listOf(
            scope.async { controller.notifier.applyMachineSettings() },
            scope.async { controller.notifier.fetchAndApplyGnssSettings() }
        ).joinAll()
    }
}
