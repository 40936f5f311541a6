/*
 * Lets the repository's job flow hand each job to collection that depends on the per-assortment
 * flag, passing the current job and the flag to jobWreckCollector.
 */
package no.callelor.feltlogger.features.job.submit

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.features.job.wreckanddowngrade.WreckAndDowngradePerAssortmentUiModel

internal class ObserveJobFlow(private val repository: WreckAndDowngradeRepository) :
    suspend (FlowCollector<ModelResult<WreckAndDowngradePerAssortmentUiModel>>, JobDb?) -> Unit {

    override suspend operator fun invoke(
        collector: FlowCollector<ModelResult<WreckAndDowngradePerAssortmentUiModel>>,
        jobDb: JobDb?
    ) {
        // transformLatest cancels the running jobWreckCollector each time perAssortmentFlag
        // changes and starts it again with the new value and the same, possibly null, jobDb.
        collector.emitAll(repository.perAssortmentFlag.transformLatest { perAssortment -> jobWreckCollector(this, perAssortment, repository, jobDb) })
    }
}
