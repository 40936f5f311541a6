/*
 * Intent to open the named file at filePath, tagged with its ssid.
 */
package no.callelor.feltlogger.features.machine.machinefiles.presentation

data class OpenFile(val ssid: String, val fileName: String, val filePath: String) : MachineFilesIntent()
