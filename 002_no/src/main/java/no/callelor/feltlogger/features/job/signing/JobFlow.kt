/*
 * Turns a flow of possibly absent jobs into a flow of JobIdentifier values, using JobCollector to
 * convert each item as it arrives.
 */
package no.callelor.feltlogger.features.job.signing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.core.JobDb

internal class JobFlow(
    private val upstream: Flow<JobDb?>,
) : Flow<JobIdentifier?> {

    override suspend fun collect(collector: FlowCollector<JobIdentifier?>) {
        upstream.collect(
            collector = JobCollector(collector)
        )
    }
}
