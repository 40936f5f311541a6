/*
 * Maps ActiveJobState events from the data layer to the JobState the map screen uses, first
 * sending a command to the map controller where one is needed. MapStateFlow2 wraps its downstream
 * collector in this class, and each emit ends by forwarding one JobState.
 */
package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.model.map.MapCommandHolder
import no.callelor.common.model.map.MapReportCommand
import no.callelor.common.model.map.MapReportKind
import no.callelor.common.model.map.MapReportWrapper
import no.callelor.feltlogger.datasources.map.state.ActiveJobState
import no.callelor.feltlogger.datasources.map.state.JobRequest
import no.callelor.feltlogger.datasources.map.state.NoJobSelected
import no.callelor.feltlogger.datasources.map.state.SectionImageJob
import no.callelor.feltlogger.features.map.ui.Job as ActiveJob
import no.callelor.feltlogger.features.map.ui.JobState
import no.callelor.feltlogger.features.map.ui.MapStateDefault
import no.callelor.feltlogger.features.map.ui.NoJob

/** Sends the matching command to the map controller and emits the resulting [JobState]. */
class MapEventMapper(private val collector: FlowCollector<JobState>, private val viewModel: MapRepository) :
    FlowCollector<ActiveJobState> {
    override suspend fun emit(value: ActiveJobState) {
        val jobState = when (value) {
            is SectionImageJob -> {
                // The EndReport command is sent before the new job state is emitted downstream.
                viewModel.mapController.send(MapReportCommand(MapReportWrapper(MapReportKind.EndReport)))
                // Passes MapStateDefault explicitly, whereas the JobRequest branch calls the
                // two-argument form.
                ActiveJob(value.orgNum, value.orderId, MapStateDefault)
            }
            is JobRequest -> {
                viewModel.mapController.send(MapCommandHolder)
                ActiveJob(value.orgNum, value.orderId)
            }
            // No command is sent when no job is selected, and downstream just receives NoJob.
            NoJobSelected -> NoJob
        }
        collector.emit(jobState)
    }
}
