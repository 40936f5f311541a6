/*
 * Adapts a volume report view model collector so it accepts data results: a success result
 * forwards its data, while any other result or null emits null.
 */
package no.callelor.feltlogger.geo.dto

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.model.DataResult
import no.callelor.common.model.SuccessResult
import no.callelor.feltlogger.keyfigures.VolumeReportViewModel

class JobDataCollector<T>(private val upstream: FlowCollector<VolumeReportViewModel?>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
            return upstream.emit(
                when (val result = value as DataResult<*>?) {
                    is SuccessResult<*> -> result.data as VolumeReportViewModel?
                    else -> null
                }
            )

    }
}
