/*
 * Turns each ElevationUpdate into an optional LauncherUpdateAlert, picking the severity by update
 * type and, for failures, by reason. All text comes from the DataSource. toAlertBox handles the
 * update types and hands reason text to errorMessageFor. The static isReady accepts the same fix
 * and no-fix cases that toAlertBox reports without Error severity. Text lookups suspend, so
 * toAlertBox must run in a coroutine.
 */
package no.callelor.feltlogger.features.settings.machine.setup

import app.resources.DefaultHolder
import app.resources.getMachineGnssPosition
import app.resources.getMachineGnssPositionConnectionFailed
import app.resources.getMachineGnssPositionFailed
import app.resources.getMachineGnssPositionMissingLocationData
import app.resources.getMachineGnssPositionNoFix
import app.resources.getMachineGnssPositionReadFailed
import app.resources.getMachineGnssPositionWaiting
import resources.Res as R
import app.sharedresources.item_go_to_settings
import no.callelor.common.model.location.ElevationUpdate
import no.callelor.common.model.location.FailureReason
import no.callelor.common.model.location.FixStats
import no.callelor.common.model.location.PositionFailure
import no.callelor.common.model.location.PositionFix
import no.callelor.common.model.location.WaitingState
import no.callelor.common.model.source.DataSource
import no.callelor.design.compose.components.alert.model.LauncherUpdateAlert
import no.callelor.design.compose.components.alert.model.ReportLevel

class MachineSetupMapper(private val repository: DataSource) {

    companion object {
        /**
         * True for a PositionFix, or for a PositionFailure whose reason is NoFix. WaitingState and
         * every other failure give false, because the as? cast yields null for non-failures.
         */
        @JvmStatic
        fun isReady(update: ElevationUpdate): Boolean {
            return update is PositionFix || (update as? PositionFailure)?.reason == FailureReason.NoFix
        }
    }

    /**
     * Returns null only for a MissingSettings failure. Otherwise it gives Caution for NoFix, Error
     * for other failures, Info while waiting and Success for a fix.
     */
    suspend fun toAlertBox(update: ElevationUpdate): LauncherUpdateAlert? {
        return when (update) {
            is PositionFailure -> {
                val reason = update.reason
                if (reason == FailureReason.NoFix) {
                    val message = errorMessageFor(reason)
                    return LauncherUpdateAlert(
                        message = message,
                        severity = ReportLevel.Caution
                    )
                }

                if (reason == FailureReason.MissingSettings) {
                    return null
                }

                // Joins the generic failure text and the reason text, so "A" and "B" give
                // "A.\nB.".
                val message = "%s.\n%s.".format(
                    repository.getString(
                        DefaultHolder.getMachineGnssPositionFailed()
                    ), errorMessageFor(reason)
                )
                LauncherUpdateAlert(message = message, severity = ReportLevel.Error)
            }

            is WaitingState -> {
                val message = repository.getString(
                    DefaultHolder.getMachineGnssPositionWaiting()
                )
                return LauncherUpdateAlert(
                    message = message,
                    severity = ReportLevel.Info
                )
            }

            is PositionFix -> {
                // Satellite count and precision come only from FixStats; for any other fixInfo,
                // both are passed as -1.
                val stats = when (val fix = update.position.fixInfo) {
                    is FixStats -> {
                        fix
                    }

                    else -> {
                        null
                    }
                }

                // The resource text is filled from these eight values in this order. A placeholder
                // beyond them, or one of an unmatched type, makes format throw.
                val message = repository.getString(
                    DefaultHolder.getMachineGnssPosition()
                ).format(
                    update.position.latitude,
                    update.position.longitude,
                    update.position.accuracy,
                    stats?.satelliteCount ?: -1,
                    stats?.precision ?: -1,
                    update.position.altitude,
                    update.position.timestamp,
                    update.position.provider,
                )
                LauncherUpdateAlert(
                    message = message,
                    severity = ReportLevel.Success
                )

            }
        }
    }

    /**
     * Any reason without its own branch, MissingSettings included, gets the go-to-settings text.
     * For MissingSettings, toAlertBox returns before calling this.
     */
    private suspend fun errorMessageFor(reason: FailureReason) = when (reason) {
        FailureReason.MissingLocationData -> {
            repository.getString(
                DefaultHolder.getMachineGnssPositionMissingLocationData()
            )
        }

        FailureReason.NoFix -> {
            repository.getString(
                DefaultHolder.getMachineGnssPositionNoFix()
            )
        }

        FailureReason.ConnectionError -> {
            repository.getString(
                DefaultHolder.getMachineGnssPositionConnectionFailed()
            )
        }

        FailureReason.ReadError -> {
            repository.getString(
                DefaultHolder.getMachineGnssPositionReadFailed()
            )
        }

        else -> {
            repository.getString(R.string.item_go_to_settings)
        }
    }

}
