/*
 * Action carrying an SSID and a password, both as plain strings.
 */
package no.callelor.feltlogger.features.settings.machine.setup

internal data class ConnectToMachine(val ssid: String, val password: String) :
    MachineSetupAction()
