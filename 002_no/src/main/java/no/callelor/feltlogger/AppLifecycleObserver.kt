package no.callelor.feltlogger

import no.callelor.common.Logger
import no.callelor.common.model.source.DataSource
import no.callelor.feltlogger.datasources.auth.UserDataSource
import no.callelor.feltlogger.datasources.events.AppScope
import no.callelor.feltlogger.datasources.gateway.GoServiceController
import no.callelor.library.startup.AppInitializer

/**
 * Reacts to the application entering the foreground or background and starts
 * or stops the related services.
 */
class AppLifecycleObserver(
    private val appInitializer: AppInitializer,
    private val coroutineLauncher: AppScope,
    private val featureFlags: UserDataSource,
    private val syncManager: UnitUtil,
    private val sessionRepository: DataSource,
    private val dataSyncer: GoServiceController
) {

    private val logTag = "ApplicationLifecycle"
    var started = false
        private set
    fun isActive(): Boolean = started

    /**
     * Called when the application enters the foreground.
     */
    fun onForeground() {
        Logger.log(logTag, "APP IN FOREGROUND. Already started: $started")

        // The flag is flipped before the coroutine launches, so repeated foreground calls cannot
        // start the services twice.
        if (!started) {
            started = true
            coroutineLauncher.launch {
                // Runs first on every transition, before the session is loaded or the syncer is
                // started or stopped.
                syncManager.unitValue()

                sessionRepository.load()

                // Reset the logged-in flag
                featureFlags.updateLoggedIn(false)

                appInitializer.initialize()

                dataSyncer.start()
            }
        }
    }

    /**
     * Called when the application enters the background.
     */
    fun onBackground() {
        Logger.log(logTag, "APP IN BACKGROUND. Already stopped: ${!started}")

        if (started) {
            // The flag is cleared right away, so a later onForeground starts again even if the
            // stop is still running.
            started = false

            coroutineLauncher.launch {
                syncManager.unitValue()

                dataSyncer.stop()
            }
        }
    }
}
