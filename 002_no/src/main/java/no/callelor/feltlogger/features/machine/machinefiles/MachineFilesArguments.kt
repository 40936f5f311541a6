/*
 * Holds a closed, serializable set of argument variants, each carrying only its own fields, so
 * kotlinx.serialization can record which variant was encoded and a `when` over the sealed class
 * stays exhaustive.
 */
package no.callelor.feltlogger.features.machine.machinefiles

import kotlinx.serialization.Serializable
import no.callelor.feltlogger.datasources.files.JobMinimal

@Serializable
sealed class MachineFilesArguments {
    @Serializable
    data class CopyProductionFilesToAttachment(val jobMinimal: JobMinimal) : MachineFilesArguments()

    @Serializable
    data class PickControlFile(val orgNum: String) : MachineFilesArguments()

    @Serializable
    data class PickVolumeFile(
        val jobMinimal: JobMinimal,
        val isHarvester: Boolean,
        val supplierName: String,
    ) : MachineFilesArguments()

    @Serializable
    data class ShowParsedProductionFiles(val ssid: String) : MachineFilesArguments()
}
