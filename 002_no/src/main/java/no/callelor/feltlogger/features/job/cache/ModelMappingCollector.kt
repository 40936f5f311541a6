/*
 * Forwards each emitted value to the downstream collector, cast to JobPickerState and wrapped in
 * SuccessResult2; any other value makes the cast throw.
 */
package no.callelor.feltlogger.features.job.cache

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.model.SuccessResult2
import no.callelor.feltlogger.features.job.model.JobPickerState

class ModelMappingCollector<T>(private val collector: FlowCollector<SuccessResult2<JobPickerState>>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(SuccessResult2(value as JobPickerState))
    }
}
