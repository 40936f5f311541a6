/*
 * Turns a flow of nullable JobDb records into job identifiers by routing each collection through
 * FeatureCollector, so null records stay null.
 */
package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.core.JobDb

class FeatureFlow(
    private val upstream: Flow<JobDb?>,
) : Flow<JobIdentifier?> {
    override suspend fun collect(collector: FlowCollector<JobIdentifier?>) {
        upstream.collect(FeatureCollector(collector))
    }
}
