/*
 * Builds the screen model for the machine's serial GNSS settings from a connection outcome, the
 * saved serial port settings and an elevation update. Button titles and subtitles are resolved
 * through the injected data source, and alert text comes from the setup mapper. When the outcome
 * is Unknown, the model offers a search button. When it is an error outcome, the model shows an
 * alert and puts a reset button in the search slot. The other two methods only resolve display
 * strings.
 */
package no.callelor.feltlogger.features.settings.machine.loader

import no.callelor.common.model.location.ElevationUpdate
import no.callelor.common.model.source.DataSource
import no.callelor.feltlogger.features.settings.machine.SerialPortSettings
import no.callelor.feltlogger.features.settings.machine.setup.ButtonModel
import no.callelor.feltlogger.features.settings.machine.setup.Defaults
import no.callelor.feltlogger.features.settings.machine.setup.MachineSerialGnssSettingUiModel
import no.callelor.feltlogger.features.settings.machine.setup.MachineSetupMapper
import no.callelor.feltlogger.features.settings.machine.setup.Reset
import no.callelor.feltlogger.features.settings.machine.setup.Save
import no.callelor.library.serial.connection.state.ErrorOutcome
import no.callelor.library.serial.connection.state.Outcome
import no.callelor.library.serial.connection.state.Unknown
import resources.Strings
import resources.getMachineGnssPositionAutoSearchFailed
import resources.getMachineGnssPositionAutoSearchSubtitle
import resources.getMachineGnssPositionResetSubtitle
import resources.getMachineGnssPositionSaveSubtitle
import resources.getSearch
import sharedresources.SharedStrings
import sharedresources.getMachineGnssPositionAutoSearch
import sharedresources.getReset
import sharedresources.getSave

/**
 * Holds no state of its own, so each call rebuilds the whole model from its arguments.
 */
class SettingsLoader(
    private val repository: DataSource,
    private val settingsSource: MachineSetupMapper,
) {
    /**
     * Chooses the model by the kind of outcome. Each branch returns a new model, and string
     * lookups suspend on the data source.
     */
    suspend fun load(
        elevation: ElevationUpdate,
        outcome: Outcome,
        settings: SerialPortSettings?,
    ): MachineSerialGnssSettingUiModel {
        when (outcome) {
            Unknown -> {
                // A null settings object gives empty port and baud here, which in turn disables
                // the save button below.
                val port = settings?.portName.orEmpty()
                val baud = settings?.baud.orEmpty()
                val search = ButtonModel(
                    title = repository.getString(Strings.getSearch()),
                    subtitle = repository.getString(Strings.getMachineGnssPositionAutoSearchSubtitle()),
                    isEnabled = true,
                    action = Defaults,
                )
                // Save is enabled only when both fields are non-empty. For example, port "COM3"
                // with an empty baud leaves it disabled.
                val save = ButtonModel(
                    title = repository.getString(SharedStrings.getSave()),
                    subtitle = repository.getString(Strings.getMachineGnssPositionSaveSubtitle()),
                    isEnabled = port.isNotEmpty() && baud.isNotEmpty(),
                    action = Save(
                        portName = port,
                        baud = baud,
                        selectedPortName = ""
                    ),
                )
                // No alert is shown in this state, because nothing has been found or failed yet.
                return MachineSerialGnssSettingUiModel(
                    port = port,
                    baud = baud,
                    alertBox = null,
                    searchButtonModel = search,
                    saveButtonModel = save,

                    )
            }

            is ErrorOutcome -> {
                val port = outcome.getPortName()
                // The outcome's label is used as the baud text through toString, whatever its
                // type.
                val baud = outcome.getLabel().toString()
                val positionStr = settingsSource.toAlertBox(elevation)
                // The reset button takes the search button's place in the model. It is enabled
                // only while isReady reports false for the elevation.
                val reset = ButtonModel(
                    title = repository.getString(SharedStrings.getReset()),
                    subtitle = repository.getString(Strings.getMachineGnssPositionResetSubtitle()),
                    isEnabled = !MachineSetupMapper.isReady(elevation),
                    action = Reset(""),
                )
                // Uses the same enabling rule as reset, so both buttons switch on and off
                // together.
                val save = ButtonModel(
                    title = repository.getString(SharedStrings.getSave()),
                    subtitle = repository.getString(Strings.getMachineGnssPositionSaveSubtitle()),
                    isEnabled = !MachineSetupMapper.isReady(elevation),
                    action = Save(
                        portName = port,
                        baud = baud,
                        selectedPortName = ""
                    ),
                )
                return MachineSerialGnssSettingUiModel(
                    port = port,
                    baud = baud,
                    alertBox = positionStr,
                    searchButtonModel = reset,
                    saveButtonModel = save,
                )
            }
        }
    }


    /**
     * Performs no saving. It only resolves and returns the auto-search-failed message.
     */
    suspend fun save(): String {
        return repository.getString(Strings.getMachineGnssPositionAutoSearchFailed())
    }

    /**
     * Joins the auto-search title and its subtitle with a single space between them.
     */
    suspend fun buildLabel() = "%s %s".format(
        repository.getString(SharedStrings.getMachineGnssPositionAutoSearch()),
        repository.getString(Strings.getMachineGnssPositionAutoSearchSubtitle())
    )

}
