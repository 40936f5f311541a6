package no.callelor.feltlogger.features.job.fetch2

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.Logger
import no.callelor.common.model.ErrorState2
import no.callelor.common.model.ModelResult
import no.callelor.errors.errorMessage
import no.callelor.feltlogger.features.job.incident.model.IncidentsModel

/**
 * Logs a failed incidents fetch and emits it downstream as an error state: with [message] when
 * given, else the failure's own message.
 */
class FetchErrorHandler(
    private val repository: IncidentsRepository,
    private val message: String?,
) : suspend (FlowCollector<ModelResult<IncidentsModel>>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ModelResult<IncidentsModel>>, e: Throwable) {
        Logger.log(repository.tag, "Failed to fetch incidents", e)
        collector.emit(
            ErrorState2(
                message = message ?: errorMessage(e),
                exception = e,
            )
        )
    }
}
