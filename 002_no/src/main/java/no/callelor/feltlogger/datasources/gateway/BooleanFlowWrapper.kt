/*
 * Turns any flow into a Boolean flow that emits true once for each upstream value, discarding the
 * values.
 */
package no.callelor.feltlogger.datasources.gateway

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanFlowWrapper(private val upstream: Flow<Any?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collection subscribes to the upstream flow again.
        upstream.collect(
            CollectorWrapper(collector)
        )
    }

}
