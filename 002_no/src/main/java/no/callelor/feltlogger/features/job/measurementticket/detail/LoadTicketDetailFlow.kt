/*
 * Builds the stream of key-figure results for one measurement ticket and emits it all into the
 * caller's collector. A missing job gives a single error. Otherwise, each repository counter value
 * starts a load chain, which MappedTicketDetailFlow then maps.
 */
package no.callelor.feltlogger.features.job.measurementticket.detail

import java.util.Date
import kotlin.math.roundToLong
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import no.callelor.common.model.ErrorState
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.datasources.skogdata.CacheFetchResult
import no.callelor.feltlogger.keyfigures.TicketDetailViewModel as MeasurementDetailResponse
import no.callelor.feltlogger.features.job.measurementticket.detail.model.KeyFigures
import no.callelor.feltlogger.features.job.submit.updates

/**
 * Load the details of the ticket identified by [ticketId].
 */
class LoadTicketDetailFlow(
    private val repository: MeasurementDetailRepository,
    private val ticketId: String
) {
    suspend operator fun invoke(
        collector: FlowCollector<ModelResult<KeyFigures>>,
        jobDb: JobDb?
    ) {
        // The model store is cleared before the error flow is built, so this happens as soon as
        // the method is called without a job.
        val flowOfState = if (jobDb == null) {
            // Without a job there is nothing to load: sign out and report the error.
            repository.modelStore.clear()

            flowOf<ModelResult<KeyFigures>>(
                ErrorState(message = "No job")
            )
        } else {
            MappedTicketDetailFlow(
                repository.counter.flatMapLatest { retry ->
                    val orgNumber = jobDb.orgNum
                    val orderNumber = jobDb.orderNum.toString()

                    // flatMapConcat finishes each update's data-source flow before starting the
                    // one for the next update.
                    repository.featureDataSource.updates().flatMapConcat {
                        // Cached detail is offered only when the counter is above zero: 0 gives
                        // includeCached false and 1 gives true. The cached updated value is
                        // treated as seconds, so 1.5 becomes a Date of 1500 ms. A fetch that
                        // returns null throws IllegalStateException.
                        repository.forestDataSource.createFlow<MeasurementDetailResponse>(
                            logMessage = "Measurement detail $orgNumber $orderNumber",
                            includeCached = retry > 0,
                            getCached = { repository.forestSource.loadTreeDetails(orgNumber, orderNumber, ticketId, true)?.let { detail ->
                                CacheFetchResult(detail, Date((detail.updated.toDouble() * 1000.0).roundToLong())) } },
                            onFetched = {},
                            fetch = {
                                repository.forestSource
                                    .loadTreeDetails(orgNumber, orderNumber, ticketId, false)
                                    ?: throw IllegalStateException("No measurement ticket $ticketId")
                            }
                        )
                    }
                },
                repository
            )
        }

        // This suspends until the chosen flow completes or the caller is cancelled.
        collector.emitAll(flowOfState)
    }
}
