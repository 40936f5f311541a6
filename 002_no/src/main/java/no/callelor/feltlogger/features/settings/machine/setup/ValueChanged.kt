/*
 * Action carrying a port name and a baud value, both as strings.
 */
package no.callelor.feltlogger.features.settings.machine.setup

internal data class ValueChanged(val portName: String, val baud: String) : MachineSetupAction()
