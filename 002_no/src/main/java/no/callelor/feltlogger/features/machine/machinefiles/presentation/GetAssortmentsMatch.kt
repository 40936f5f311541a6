/*
 * Intent carrying a file's name, change date and path, plus its job, ssid, cpuId and harvester
 * flag, for assortment matching.
 */
package no.callelor.feltlogger.features.machine.machinefiles.presentation

import java.util.Date
import no.callelor.feltlogger.datasources.files.JobMinimal

data class GetAssortmentsMatch(val fileName: String, val fileDateChanged: Date, val path: String, val jobMinimal: JobMinimal, val ssid: String, val cpuId: String, val isHarvester: Boolean) : MachineFilesIntent()
