package no.callelor.feltlogger.features.destination

import no.callelor.feltlogger.features.settings.machine.MachineSerialGNSSSettingArguments
import no.callelor.feltlogger.features.settings.machine.MachineSerialGnssSettingScreen

/**
 * Opens the serial GNSS settings for the given id as a full-screen slide-in. The id is passed
 * through unchanged.
 */
data class MachineSerialGNSSSetting(val id: String) : ScreenAction(screen = MachineSerialGnssSettingScreen(MachineSerialGNSSSettingArguments(id)), slideIn = ScreenPresentation.FullScreenSlideIn)


/** The serial GNSS setting destination, under the name the settings list uses. */
typealias MachineSerialGnssSetting = MachineSerialGNSSSetting
