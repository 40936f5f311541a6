/*
 * Maps each JobDb to a JobIdentifications carrying its orgNum and orderId, and forwards it
 * downstream in arrival order.
 */
package no.callelor.feltlogger.features.job.sync

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.geo.dto.JobIdentifications
import no.callelor.feltlogger.core.JobDb

internal class MappingCollector(private val downstream: FlowCollector<JobIdentifications?>) : FlowCollector<JobDb?> {
    override suspend fun emit(value: JobDb?) {
        // A null row stays null.
        val data = value?.let { JobIdentifications(it.orgNum, it.orderId) }
        downstream.emit(data)
    }
}
