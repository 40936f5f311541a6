/*
 * Fills a collector with sign-screen results for one job identifier. With a job it first loads
 * form data and requests a sync. It then combines orders, order settings and repository state
 * through a toolbar lambda, and routes exceptions to an error lambda.
 */
package no.callelor.feltlogger.features.job.signing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import no.callelor.common.model.ErrorState
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.features.job.action3.SignResult

internal class JobLoadLambda(
    private val repository: SignWorkOrderRepository
) : suspend (FlowCollector<ModelResult<SignResult>>, JobIdentifier?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ModelResult<SignResult>>, identifier: JobIdentifier?) {
        // Without a selected job only an error state is emitted.
        val flow: Flow<ModelResult<SignResult>> = if (identifier == null) {
            flowOf(ErrorState())
        } else {
            // The form data is loaded once per invocation and passed to both the combine transform
            // and the catch handler, so both work from the same data.
            val formData = repository.loadFormData(identifier.orgNum)
            repository.requestSyncJob(identifier.orgNum, identifier.orderId)
            combine(
                repository.observeOrders(identifier.orgNum, identifier.orderId),
                repository.observeOrderSettings(identifier.orgNum),
                repository.state,
                JobToolbarStateLambda(repository, identifier, formData),
            ).catch(WorkOrderErrorToolbarLambda(repository, formData))
        }
        // emitAll suspends while the chosen flow runs, so this call lasts as long as that flow
        // does.
        collector.emitAll(flow)
    }
}
