/*
 * Turns the current job into a stream of incident results and forwards user actions. Each job the
 * job source emits starts a new load, in which JobLoadLambda gets this repository and the inner
 * flow's collector to emit into. flatMapLatest cancels a load still running when a newer job
 * arrives. handleIntent hands navigation actions to the auth session.
 */
package no.callelor.feltlogger.features.job.fetch2

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

import no.callelor.common.Logger
import no.callelor.common.model.ModelResult
import no.callelor.common.model.session.AuthSession
import no.callelor.feltlogger.datasources.incidents.IncidentsDataSource
import no.callelor.feltlogger.datasources.skogdata.job.SkogdataJobSource2
import no.callelor.feltlogger.features.job.incident.model.IncidentRepository
import no.callelor.feltlogger.features.job.incident.model.IncidentsModel
import no.callelor.feltlogger.features.job.incident.model.JobAction
import no.callelor.feltlogger.features.job.incident.model.NavigateTo

class IncidentsRepository(
    val incidentsLoader: IncidentRepository,
    val session: AuthSession,
    val dataSource: IncidentsDataSource,
    private val skogSource: SkogdataJobSource2,
) {

    /**
     * Log tag used for the intent messages.
     */
    val tag = "IncidentsRepository"

    // Reloads the incidents whenever the current job changes; failures become an error state
    @OptIn(ExperimentalCoroutinesApi::class)
    val incidents: Flow<ModelResult<IncidentsModel>> = skogSource.getCurrentJobFlow()
        .flatMapLatest { job -> flow { JobLoadLambda(this@IncidentsRepository)(this, job) } }

    fun handleIntent(intent: JobAction) {
        Logger.log(tag, "Intent: $intent")
        // NavigateTo is the only branch, so any other JobAction is logged above and then ignored.
        when (intent) {
            is NavigateTo -> session.send(intent.destination)
        }
    }
}
