package no.callelor.feltlogger.app

import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import no.callelor.common.Logger
import no.callelor.feltlogger.datasources.go.dtos.FeltLoggAppConfig

class UpdateCheckLambda (private val viewModel: MainViewModel) : suspend (FlowCollector<UpdateStatus>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<UpdateStatus>) {
        // Loops until the coroutine is cancelled; cancellation during the delay also ends the
        // loop.
        while (currentCoroutineContext().isActive) {

            // A missing property always yields NoUpdate, but the loop still repeats every three
            // hours.
            val appVersion = System.getProperty("app.version")
            if (appVersion == null) {
                Logger.instance.log(
                    viewModel.tag,
                    "No updates in debug"
                )
                collector.emit(UpdateStatus.NoUpdate)
            } else {

                var config = viewModel.uploader.getAppConfig()

                Logger.instance.log(
                    viewModel.tag,
                    "App version: $appVersion. Kill below ${config.killVersion}, warn below: ${config.warnVersion}"
                )

                // Version checks are disabled while both versions are "0.0.0"
                val enabled = !(config.warnVersion == "0.0.0" && config.killVersion == "0.0.0")

                // The checks use < 0, so only a version below killVersion is forced to update, and only one
                // below warnVersion is warned.
                val shouldKill = enabled && AppVersion(appVersion).compareVersion(
                    AppVersion(config.killVersion)
                ) < 0
                val shouldWarn = enabled && AppVersion(appVersion).compareVersion(
                    AppVersion(config.warnVersion)
                ) < 0

                // Kill is tested first, so ForceUpdate wins when both thresholds are met.
                val status = when {
                    shouldKill -> UpdateStatus.ForceUpdate
                    shouldWarn -> UpdateStatus.UpdateWarning
                    else -> UpdateStatus.NoUpdate
                }

                Logger.instance.log(
                    viewModel.tag,
                    "Update status: $status"
                )
                collector.emit(status)
            }


            // Wait for refresh
            delay(3.hours)
        }
    }

}

/** The desktop app's versions in the app config: below killVersion an update is forced, below warnVersion it is advised. */
internal val FeltLoggAppConfig.killVersion: String get() = desktopKillBelow
internal val FeltLoggAppConfig.warnVersion: String get() = desktopWarnBelow
