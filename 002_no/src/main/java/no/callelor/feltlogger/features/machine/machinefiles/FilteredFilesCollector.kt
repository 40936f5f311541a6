package no.callelor.feltlogger.features.machine.machinefiles

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.design.ui.components.buttons.SegmentedButton

/**
 * Adapts a stream of Boolean flags (show all files or not) into lists of segmented buttons.
 */
internal class FilteredFilesCollector(
    private val collector: FlowCollector<List<SegmentedButton>>,
    private val repository: MachineFilesRepository,
    private val maxFileSizeMb: Int,
) : FlowCollector<Boolean> {
    /**
     * Each flag value builds the two filter buttons anew; the day limit is fixed at construction.
     */
    override suspend fun emit(value: Boolean) {
        collector.emit(
            repository.getControlFileUploader().createFileOptions(
                value,
                maxFileSizeMb,
            ),
        )
    }
}
