/*
 * Maps each load result to a remaining-task count for a downstream collector of nullable ints.
 */
package no.callelor.feltlogger.features.job.sync

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.model.LoadResult
import no.callelor.common.model.SuccessResult
import no.callelor.feltlogger.datasources.remainingtasks.RemainingTasksDto
import no.callelor.feltlogger.features.job.remainingtasks.ui.RemainingTaskCounter

class RemainingTasksCollector<T>(private val downstream: FlowCollector<Int?>) : FlowCollector<LoadResult<*>> {
    override suspend fun emit(value: LoadResult<*>) {
        // A success must hold a RemainingTasksDto, or the cast throws ClassCastException; its
        // pbFeatures are counted, and any other result becomes null.
        downstream.emit(
            when (value) {
                is SuccessResult<*> -> RemainingTaskCounter.countRemaining((value.data as RemainingTasksDto).pbFeatures)
                else         -> null
            })
    }
}
