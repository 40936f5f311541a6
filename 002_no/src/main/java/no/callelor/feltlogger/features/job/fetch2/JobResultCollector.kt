/*
 * Maps each remote result to a model result for the incidents screen and emits it downstream in
 * arrival order. Error, loading and success results become an error, a loading or a success model.
 * Each result's message comes from incidentsLoader.loadIncidentsWith(). Only a success builds
 * incidents data, from primaryId, secondaryId and the payload.
 */
package no.callelor.feltlogger.features.job.fetch2

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.model.ErrorResult
import no.callelor.common.model.LoadingResult
import no.callelor.common.model.LoadingState
import no.callelor.common.model.ModelResult
import no.callelor.common.model.RemoteResult
import no.callelor.common.model.SuccessResult
import no.callelor.common.model.SuccessState
import no.callelor.feltlogger.datasources.incidents.IncidentsDto
import no.callelor.feltlogger.features.job.incident.model.IncidentsModel
import no.callelor.result.fromError

/** Turns each remote result into a model result and passes it on downstream. */
class JobResultCollector<T>(
    private val downstream: FlowCollector<ModelResult<IncidentsModel>>,
    private val repository: IncidentsRepository,
    private val primaryId: String,
    private val secondaryId: String
) : FlowCollector<RemoteResult> {

    override suspend fun emit(value: RemoteResult) {
        // The when has no else branch, so it must cover every RemoteResult case, and any new
        // subtype will need its own branch.
        val result = when (value) {
            is ErrorResult -> fromError(value, repository.incidentsLoader.loadIncidentsWith())
            LoadingResult -> LoadingState(message = repository.incidentsLoader.loadIncidentsWith())
            is SuccessResult -> {
                // The payload is cast to IncidentsDto, so any other payload type makes the cast
                // throw, and the exception leaves emit without anything being emitted downstream.
                val loadIncidents = repository.incidentsLoader.loadIncidents(
                    primaryId, secondaryId, value.value as IncidentsDto
                )
                SuccessState(
                    data = loadIncidents, message = repository.incidentsLoader.loadIncidentsWith()
                )
            }
        }

        downstream.emit(result)
    }

}
