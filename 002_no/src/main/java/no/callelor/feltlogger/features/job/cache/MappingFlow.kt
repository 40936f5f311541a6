/*
 * Adapts a flow of picker states into success results by collecting upstream through
 * ModelMappingCollector.
 */
package no.callelor.feltlogger.features.job.cache

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.model.SuccessResult2
import no.callelor.feltlogger.features.job.model.JobPickerState

/** Wraps every state of [upstream] in a [SuccessResult2]. */
class MappingFlow(private val upstream: Flow<JobPickerState>) : Flow<SuccessResult2<JobPickerState>> {
    /**
     * Each collect starts a fresh upstream collection; nothing is shared between collectors.
     */
    override suspend fun collect(collector: FlowCollector<SuccessResult2<JobPickerState>>) {
        upstream.collect(ModelMappingCollector(collector))
    }
}
