package no.callelor.feltlogger.datasources.gateway

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Each invocation calls the factory again, so every trigger starts a new source flow rather than
 * sharing one.
 */
class FlowCollectLambda(
    private val sourceFlow: () -> Flow<Any?>
) {

    // The trigger value is ignored; a fresh source flow is requested and forwarded each time.
    suspend operator fun invoke(
        downstreamCollector: FlowCollector<Any?>,
        receiver: Boolean,
    ) {
        // Suspends until the fresh source flow completes, forwarding all its values before
        // returning.
        downstreamCollector.emitAll(
            sourceFlow()
        )
    }
}
