package no.callelor.feltlogger.features.job.fetch2

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

import no.callelor.common.Logger
import no.callelor.common.model.ErrorState2
import no.callelor.common.model.ModelResult
import no.callelor.common.model.session.AuthSession
import no.callelor.errors.errorMessage
import no.callelor.feltlogger.datasources.incidents.IncidentsDataSource
import no.callelor.feltlogger.datasources.skogdata.job.SkogdataJobSource2
import no.callelor.feltlogger.features.job.incident.model.IncidentRepository
import no.callelor.feltlogger.features.job.incident.model.IncidentsModel
import no.callelor.feltlogger.features.job.incident.model.JobAction
import no.callelor.feltlogger.features.job.incident.model.NavigateTo

class IncidentsRepository(
    private val service: IncidentRepository,
    private val session: AuthSession,
    private val dataSource: IncidentsDataSource,
    private val skogSource: SkogdataJobSource2,
) {

    private val tag = "IncidentsRepository"

    // Reloads the incidents whenever the current job changes; failures become an error state
    @OptIn(ExperimentalCoroutinesApi::class)
    val incidents: Flow<ModelResult<IncidentsModel>> = skogSource.getCurrentJobFlow()
        .flatMapLatest { job ->
            val jobId = job.id
            // Id and name are read once per job and passed to every model built from that job's
            // incidents.
            val jobName = job.name
            dataSource.getIncidents(jobId)
                .map { incidents -> service.toModel(incidents, jobId, jobName, session) }
                .catch { e ->
                    Logger.log(tag, "Failed to fetch incidents", e)
                    val message = errorMessage(e)
                    val errorState = ErrorState2(
                        message = message,
                        exception = e,
                    )
                    emit(errorState)
                }
        }

    fun handleIntent(intent: JobAction) {
        Logger.log(tag, "Intent: $intent")
        // A when on a sealed type with one case; a new JobAction subtype has to be added here.
        when (intent) {
            is NavigateTo -> session.send(intent.destination)
        }
    }
}
