package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.datasources.go.events.Done
import no.callelor.feltlogger.datasources.go.events.TransferState

/**
 * Emits exactly one Done transfer state to the given collector, then returns.
 */
internal suspend fun JobCollectLambda(collector: FlowCollector<TransferState>) {
    collector.emit(Done)
}
