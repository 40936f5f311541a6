/*
 * Turns each pick-job event into a flow of screen results and emits all of it into the given
 * collector. With no logged-in clients the event is ignored and one success summary leading to
 * client picking is sent. Otherwise the event type picks an error, a title while adding, the
 * user's job state or a live search. The search path runs through observeJobSelection, which
 * restarts SearchJobCollector whenever the team or status filter changes.
 */
package no.callelor.feltlogger.features.job.cache

import app.resources.AppRes
import app.resources.noJobForUser
import app.resources.prepareJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transformLatest
import no.callelor.feltlogger.features.job.model.JobOverviewLoader
import no.callelor.feltlogger.features.job.model.JobPickerState
import resources.Res
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import no.callelor.common.model.BoxName
import no.callelor.common.model.ErrorState2
import no.callelor.common.model.ModelResult
import no.callelor.common.model.SuccessResult2
import no.callelor.feltlogger.features.job.model.PickJobRepositoryModel
import no.callelor.feltlogger.features.job.model.NavigateTo
import no.callelor.feltlogger.features.destination.PickSkogDataClient
import no.callelor.feltlogger.features.job.model.ScreenState
import no.callelor.service.ErrorMessages

class JobResultCollector(
    private val data: PickJobRepositoryModel,
    private val repository: PickJobRepository
) : suspend (FlowCollector<ModelResult<ScreenState>>, PickJobEvent) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<ModelResult<ScreenState>>,
        value: PickJobEvent
    ) {
        // The client check runs before the event is read, so even a FailedState becomes the
        // navigation summary when no client is logged in.
        val flow = if (data.loggedInClients.isEmpty()) {
            flowOf(SuccessResult2(repository.getJobSource().loadSummary(NavigateTo(PickSkogDataClient()))))
        } else {
            when (value) {
                is FailedState -> {
                    flowOf(
                        ErrorState2<ScreenState>(
                            title = ErrorMessages.messageFor(value.exception)
                                ?: repository.getJobSource().loadAlternateTitle(),
                            exception = value.exception
                        )
                    )
                }
                is AddingState -> {
                    flowOf(BoxName<ScreenState>(repository.getJobSource().loadTitle()))
                }
                UserJobsState -> {
                    flowOf(SuccessResult2(repository.getJobSource().loadJobState(data.currentClient?.orgNum, data.loggedInClients, data.userJobsDb, data.jobStatusList)))
                }
                is SearchingState -> {
                    kotlinx.coroutines.a.l_2.b(
                        MappingFlow(repository.observeJobSelection(value.query, data))
                    )
                }
            }
        }
        // emitAll suspends until the chosen flow completes, so for a search invoke returns only
        // when the combined filter flows and the search end.
        collector.emitAll(flow)
    }
}

/**
 * The client's orders that match [query] for [data]'s selected client, scoped by the team and
 * status filters: a new filter restarts the search, as on the pick-job screen.
 */
internal fun PickJobRepository.observeJobSelection(query: String, data: PickJobRepositoryModel): Flow<JobPickerState> {
    val snapshot = JobListSnapshot(
        orgNum = data.currentClient?.orgNum,
        jobs = data.userJobsDb,
        clients = data.loggedInClients,
        search = SearchingState(query),
    )
    // transformLatest cancels the running search as soon as either filter emits, so only the
    // newest team and stage pair feeds SearchJobCollector.
    return combine(teamFilter, statusFilter) { team, stage -> team to stage }
        .transformLatest(SearchJobCollector(snapshot, this, query))
}

/** The title shown while a job is being added. */
internal suspend fun JobOverviewLoader.loadTitle(): String = strings.getString(AppRes.S.prepareJob)

/** The error title when adding a job failed with no message of its own. */
internal suspend fun JobOverviewLoader.loadAlternateTitle(): String = strings.getString(Res.string.noJobForUser())
