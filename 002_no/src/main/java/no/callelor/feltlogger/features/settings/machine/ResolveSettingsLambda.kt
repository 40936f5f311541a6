/*
 * Maps the auto-set status to the settings screen result: a finished auto-set loads the full
 * model, an ongoing one yields only a label.
 */
package no.callelor.feltlogger.features.settings.machine

import no.callelor.common.model.BoxName
import no.callelor.common.model.ModelResult
import no.callelor.common.model.SuccessResult2
import no.callelor.common.model.location.ElevationUpdate
import no.callelor.feltlogger.cache.AutoSetStatus
import no.callelor.feltlogger.features.settings.machine.loader.SettingsLoader
import no.callelor.feltlogger.features.settings.machine.setup.MachineSerialGnssSettingUiModel
import no.callelor.library.serial.connection.state.Outcome

// Builds the screen state from the combined inputs, depending on the auto-set status.
internal suspend fun resolveSettings(
    loader: SettingsLoader,
    elevation: ElevationUpdate,
    outcome: Outcome,
    status: AutoSetStatus,
    settings: ValueChanged,
): ModelResult<MachineSerialGnssSettingUiModel> =
    when (status) {
        // Elevation, serial outcome and port settings are used only here, with the loaded model
        // wrapped as a success.
        AutoSetStatus.Finished -> SuccessResult2(
            loader.load(
                elevation,
                outcome,
                settings,
            )
        )

        // The when has no else, so each AutoSetStatus value needs a case; this branch ignores the
        // other inputs.
        AutoSetStatus.Ongoing -> {
            val label = loader.buildLabel()
            BoxName(label)
        }
    }
