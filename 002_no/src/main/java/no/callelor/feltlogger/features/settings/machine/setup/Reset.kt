/*
 * Action carrying one SSID; unlike ConnectToMachine, it has no password.
 */
package no.callelor.feltlogger.features.settings.machine.setup

internal data class Reset(val ssid: String) : MachineSetupAction()
