/*
 * Intent with a private ssid and password, for connecting to a machine.
 */
package no.callelor.feltlogger.features.machine.machinefiles.presentation

data class ConnectToMachine(private val ssid: String, private val password: String) : MachineFilesIntent()
