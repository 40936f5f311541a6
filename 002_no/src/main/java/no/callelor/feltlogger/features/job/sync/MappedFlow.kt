/*
 * Wraps a flow of JobDb so that collecting it yields JobIdentifications, each built by
 * MappingCollector as items arrive.
 */
package no.callelor.feltlogger.features.job.sync

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.geo.dto.JobIdentifications
import no.callelor.feltlogger.core.JobDb

internal class MappedFlow(
    private val upstream: Flow<JobDb?>,
) : Flow<JobIdentifications?> {
    override suspend fun collect(collector: FlowCollector<JobIdentifications?>) {
        // Each call to collect starts a new collection of the upstream flow.
        upstream.collect(MappingCollector(collector))
    }
}
