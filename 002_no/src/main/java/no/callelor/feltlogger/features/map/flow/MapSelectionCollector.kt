/*
 * Reduces each map command to its measure selection and forwards that selection downstream.
 */
package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.model.map.MapCommand
import no.callelor.common.model.map.MapSource
import no.callelor.common.model.map.MeasureSelection

class MapSelectionCollector<T>(
    private val collector: FlowCollector<MeasureSelection?>
) : FlowCollector<T> {

    override suspend fun emit(command: T) {
        // A command that is not a MapSource, or whose selection is not a MeasureSelection,
        // forwards null. A value that is not a MapCommand throws ClassCastException.
        collector.emit(((command as MapCommand) as? MapSource)?.selection as? MeasureSelection)
    }
}
