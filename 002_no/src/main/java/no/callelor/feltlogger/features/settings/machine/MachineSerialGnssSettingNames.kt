package no.callelor.feltlogger.features.settings.machine

/** The serial GNSS setting screen, under the name its destination opens it by. */
typealias MachineSerialGnssSettingScreen = MachineSerialGNSSSettingNavigationScreen

/** The serial GNSS setting screen's model: the machine settings view model the program binds for its arguments. */
typealias MachineSerialGNSSSettingViewModel = MachineSettingsViewModel
