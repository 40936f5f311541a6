/*
 * Turns a job identifier into a Unit flow for a collector. It marks the job as current on the
 * handler and fetches its create config. It then combines the pending, merged and
 * lookup-availability flows through IdentifyJobLambda and emits every combined result.
 */
package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

class JobFlowCollector(
    private val handler: IdentifyHandler,
) : suspend (FlowCollector<Unit>, JobIdentifier) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Unit>, jobIdentifier: JobIdentifier) {
        // The current job is set before the config fetch and before the flows are built.
        handler.setCurrentJob(jobIdentifier)
        val jobContext = handler.fetchCreateConfigFor(jobIdentifier)
        val flow = combine(
            handler.getPendingFlow(),
            handler.getMergedFlow(jobIdentifier),
            handler.observeLookupAvailability(jobIdentifier),
            IdentifyJobLambda(handler, jobIdentifier, jobContext),
        )
        // This suspends until the combined flow completes, and combine emits nothing until each of
        // its three sources has emitted once.
        collector.emitAll(flow)
    }
}
