/*
 * Screen state: the file entries to list, plus a private ssid.
 */
package no.callelor.feltlogger.features.machine.machinefiles.presentation

data class MachineFilesUiModel(private val ssid: String, val machineFiles: List<MachineFileEntry>)
