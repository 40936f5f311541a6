/*
 * Intent carrying a file name and path with orgNum, ssid and cpuID, for uploading a control file.
 */
package no.callelor.feltlogger.features.machine.machinefiles.presentation

data class UploadControlFile(val fileName: String, val filePath: String, val orgNum: String, val ssid: String, val cpuID: String) : MachineFilesIntent()
