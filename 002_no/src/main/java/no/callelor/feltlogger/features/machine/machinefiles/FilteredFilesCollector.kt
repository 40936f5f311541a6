package no.callelor.feltlogger.features.machine.machinefiles

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.design.ui.components.buttons.SegmentedButton

/**
 * Adapts a stream of Boolean flags into lists of segmented buttons; the type parameter T is never
 * used.
 */
internal class FilteredFilesCollector<T>(
    private val downstream: FlowCollector<List<SegmentedButton>>,
    private val repository: MachineFilesRepository,
    private val sortOrder: Int,
) : FlowCollector<Boolean> {
    /**
     * Each flag value triggers a fresh filter pass; the sort order is fixed at construction.
     */
    override suspend fun emit(value: Boolean) {
        downstream.emit(
            repository.controlFileUploader.filterControlFiles(
                value,
                sortOrder,
            ),
        )
    }
}
