/*
 * Adapts an untyped upstream flow into a stream of key figures UI results. Each collection is
 * handed to a KeyFiguresStateCollector built from the job and assortment number, and nothing runs
 * until collect is called.
 */
package no.callelor.feltlogger.features.job.keyfiguresdetail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel.KeyFiguresDetailUiModel

/**
 * Collects the upstream into a [KeyFiguresStateCollector]
 */
class KeyFiguresFlow(
    private val upstream: Flow<*>,
    private val repository: KeyFiguresDetailViewModel,
    private val job: JobDb,
    private val assortmentNumber: String?
) : Flow<ModelResult<KeyFiguresDetailUiModel>> {

    override suspend fun collect(collector: FlowCollector<ModelResult<KeyFiguresDetailUiModel>>) {
        // A new state collector is built for every collect call, so two collectors of this flow
        // never share one, and each call collects the upstream again.
        upstream.collect(
            KeyFiguresStateCollector(
                collector,
                repository,
                job,
                assortmentNumber
            )
        )
    }
}
