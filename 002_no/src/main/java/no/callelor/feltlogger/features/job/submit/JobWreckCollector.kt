/*
 * Feeds one job's wreck-and-downgrade results into the given collector and rebuilds the pipeline
 * each time owner.retryCount emits. With no job, it resets the settings source and emits a single
 * error. With a job, each library update starts a fetch for that job's order and organisation.
 * JobWreckFlow then turns those values into UI results.
 */
package no.callelor.feltlogger.features.job.submit

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import no.callelor.common.model.ErrorState
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.features.job.wreckanddowngrade.WreckAndDowngradePerAssortmentUiModel

internal suspend fun jobWreckCollector(
    collector: FlowCollector<ModelResult<WreckAndDowngradePerAssortmentUiModel>>,
    perAssortment: Boolean,
    owner: WreckAndDowngradeRepository,
    jobDb: JobDb?
) {
    // flatMapLatest drops the pipeline built for the previous retry value, so a new retry count
    // cancels any fetch in flight and starts over.
    collector.emitAll(owner.retryCount.flatMapLatest { retry ->
        if (jobDb == null) {
            // This runs again on every retry emission while there is no job.
            owner.settingsSource.reset()
            flowOf(ErrorState("No job"))
        } else {
            val orderNumber = jobDb.orderId
            val orgNum = jobDb.orgNum

            // flatMapLatest cancels a fetch still running when a newer library update arrives, so only
            // the latest result is passed on.
            val wreckJobFlow = owner.libDataSource.updates().flatMapLatest {
                fetchWreckAndDowngradeForJob(owner, orgNum, orderNumber, perAssortment, retry, it)
            }
            JobWreckFlow(wreckJobFlow, owner, jobDb, perAssortment)
        }
    })
}
