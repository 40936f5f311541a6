package no.callelor.feltlogger.features.job.cache

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import no.callelor.common.model.BoxName
import no.callelor.common.model.ErrorState2
import no.callelor.common.model.ModelResult
import no.callelor.common.model.SuccessResult2
import no.callelor.feltlogger.features.job.model.PickJobRepositoryModel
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
        // With no logged-in clients the event is ignored and only the loaded summary is emitted as
        // a success.
        val flow = if (data.loggedInClients.isEmpty()) {
            flowOf(SuccessResult2(repository.jobSource.loadSummary(data)))
        } else {
            when (value) {
                is FailedState -> {
                    // A failed event becomes a single error; its title falls back to the alternate
                    // title when the exception has no known message.
                    flowOf(
                        ErrorState2(
                            title = ErrorMessages.messageFor(value.exception)
                                ?: repository.jobSource.loadAlternateTitle(),
                            exception = value.exception
                        )
                    )
                }
                is AddingState -> {
                    flowOf(BoxName(repository.jobSource.loadTitle()))
                }
                // Matched by equality rather than type, so UserJobsState is a single object.
                UserJobsState -> {
                    flowOf(SuccessResult2(repository.jobSource.loadJobState(data)))
                }
                is SearchingState -> {
                    kotlinx.coroutines.a.l_2.b(
                        MappingFlow(repository.observeJobSelection(value.query, data))
                    )
                }
            }
        }
        // Search results keep emitting for as long as the repository's selection flow does; the
        // other branches emit exactly once.
        collector.emitAll(flow)
    }
}
