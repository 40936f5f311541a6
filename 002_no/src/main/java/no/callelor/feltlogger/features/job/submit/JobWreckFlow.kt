/*
 * Wraps an untyped upstream flow as a flow of wreck-and-downgrade UI results. Collecting it wraps
 * the downstream collector in a WreckAndDowngradeCollector that carries the repository, job and
 * per-assortment choice, then collects upstream into that wrapper.
 */
package no.callelor.feltlogger.features.job.submit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.features.job.wreckanddowngrade.WreckAndDowngradePerAssortmentUiModel

class JobWreckFlow(
    private val upstream: Flow<*>,
    private val owner: WreckAndDowngradeRepository,
    private val context: JobDb,
    private val perAssortment: Boolean
) : Flow<ModelResult<WreckAndDowngradePerAssortmentUiModel>> {

    // Each upstream value is turned into a result by JobWreckEmitter and passed on to the collector.
    override suspend fun collect(collector: FlowCollector<ModelResult<WreckAndDowngradePerAssortmentUiModel>>) {
        // Each collect call builds its own WreckAndDowngradeCollector instance around the
        // collector it was given.
        upstream.collect(
            WreckAndDowngradeCollector(collector, owner, context, perAssortment)
        )
    }
}
