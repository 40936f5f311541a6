package no.callelor.feltlogger.features.settings.machine.setup

/**
 * Stores the serial port and baud rate.
 */
internal data class Save(val portName: String, val baud: String, val selectedPortName: String) :
    MachineSetupAction()
