/*
 * Reads the max file size once per invocation, then collects the repository's uploading flow
 * through a FilteredFilesCollector that forwards segmented buttons to the given collector.
 */
package no.callelor.feltlogger.features.machine.machinefiles

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.design.ui.components.buttons.SegmentedButton

// ============================================================
// Leser readMaxFileSizeMb() hver gang flowen starter og samler
// deretter getIsUploading() gjennom FilteredFilesCollector
// ============================================================
internal class LoadFilesLambda(private val repository: MachineFilesRepository) {
    suspend operator fun invoke(collector: FlowCollector<List<SegmentedButton>>) {
        // The size is read before collection starts and stays fixed for the whole collection. A
        // later change is seen only on the next invocation.
        val maxFileSizeMb = repository.readMaxFileSizeMb()
        repository.getIsUploading().collect(
            collector = FilteredFilesCollector(
                collector = collector,
                repository = repository,
                maxFileSizeMb = maxFileSizeMb
            )
        )
    }
}
