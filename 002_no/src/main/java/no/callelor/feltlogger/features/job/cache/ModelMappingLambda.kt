/*
 * Emits screen-state results derived from the repository's organizations stream, handing each
 * organizations value to the repository's ClientsResultCollector.
 */
package no.callelor.feltlogger.features.job.cache

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import no.callelor.common.model.ModelResult
import no.callelor.common.model.language.ResultSource
import no.callelor.feltlogger.features.job.model.ScreenState

class ModelMappingLambda(private val repository: PickJobRepository) {
    suspend operator fun invoke(
        collector: FlowCollector<ModelResult<ScreenState>?>,
        modelResult: ResultSource
    ) {
        // transformLatest cancels the previous collector run when a new organizations value
        // arrives, so results from older values stop.
        collector.emitAll(
            repository.organizations.observe()
                .transformLatest { repository.ClientsResultCollector(this, it) }
        )
    }
}
