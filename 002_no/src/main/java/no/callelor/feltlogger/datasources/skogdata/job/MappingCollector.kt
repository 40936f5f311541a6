/*
 * Passes each job row downstream as its org-num and order-id pair and passes null on as null, so
 * downstream gets one value per upstream value.
 */
package no.callelor.feltlogger.datasources.skogdata.job

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.geo.dto.JobIdentifications

class MappingCollector(private val downstream: FlowCollector<JobIdentifications?>) : FlowCollector<JobDb?> {
    override suspend fun emit(value: JobDb?) {
        downstream.emit(
            value?.let {
                return@let JobIdentifications(value.orgNum, value.orderId)
            }
        )
    }
}
