/*
 * Maps each upstream client-type event to true when it is a ClientTypeSelected and to false
 * otherwise, by collecting through ClientTypeFilterCollector.
 */
package no.callelor.feltlogger.features.job.pickclient

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.model.clienttype.ClientTypeEvent

class BooleanFlowAdapter(private val upstream: Flow<ClientTypeEvent>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ClientTypeFilterCollector(collector))
    }
}
