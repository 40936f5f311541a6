package no.callelor.feltlogger.features.settings.machine.setup

/**
 * Asks to search for the machine's GNSS receiver and set its port and baud rate from what is found.
 */
internal data object Defaults : MachineSetupAction()
