package no.callelor.feltlogger.datasources.gateway

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.service.RemoteCallHelper

/**
 * Emits the collection looked up for [appFeature] and [orgNum] into a flow collector.
 */
class CollectionForFeatureFlow(
    private val repository: CachedFlowRepository,
    private val appFeature: String,
    private val orgNum: String
) {
    /**
     * Invoked as a suspending function.
     */
    suspend operator fun invoke(flow: FlowCollector<String>) {
        // The lookup result is cast to String, so any other type throws ClassCastException before
        // anything is emitted.
        val collection =
            RemoteCallHelper.callRemote("CollectionForFeature", LookupFeature(repository, appFeature, orgNum))
                      as String
        // Emits exactly one value per invocation.
        flow.emit(collection)
    }
}
