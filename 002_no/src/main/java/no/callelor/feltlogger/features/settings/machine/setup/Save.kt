package no.callelor.feltlogger.features.settings.machine.setup

/**
 * Stores the serial port and baud rate for this ssid.
 */
internal data class Save(val portName: String, val baud: String, val ssid: String) :
    MachineSetupAction()
