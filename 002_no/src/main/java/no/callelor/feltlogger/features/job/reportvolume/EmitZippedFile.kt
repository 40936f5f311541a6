/*
 * Compresses the picked file next to itself and emits the archive's absolute path as a single
 * value.
 */
package no.callelor.feltlogger.features.job.reportvolume

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.datasources.skogdata.reportvolume.ReportVolumeArgument

internal class EmitZippedFile(
    private val repository: ReportVolumeRepository,
    private val type: ReportVolumeArgument.PickVolumeFile,
) {

    suspend operator fun invoke(collector: FlowCollector<String>) {
        // pathTo is the source path plus .zip, so data/vol.xml gives data/vol.xml.zip, and the
        // original is kept.
        val compressed = repository.files.compressFile(
            pathFrom = type.localFilePath,
            pathTo = "${type.localFilePath}.zip",
            deleteOriginal = false
        )
        collector.emit(compressed.absolutePath)
    }
}
