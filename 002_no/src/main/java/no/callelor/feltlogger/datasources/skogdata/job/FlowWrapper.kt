/*
 * Adapts a flow of job rows into a flow of their org-num and order-id pairs; each collection
 * re-collects upstream through a MappingCollector.
 */
package no.callelor.feltlogger.datasources.skogdata.job

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.geo.dto.JobIdentifications

class FlowWrapper(private val upstream: Flow<JobDb?>): Flow<JobIdentifications?> {
    override suspend fun collect(collector: FlowCollector<JobIdentifications?>) {
        upstream.collect(MappingCollector(collector))
    }
}
