package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.tracking.NotTracking
import no.callelor.feltlogger.tracking.StopReason

/**
 * Emits the tracking state flow for the selected job.
 * Without a job the initial not-tracking state is emitted; otherwise the tracking states are
 * followed, and a failure hands the job's identifiers to the error handler.
 */
internal val trackJobFlowLambda: suspend MapRepository2.(FlowCollector<Any?>, JobDb?) -> Unit =
    { collector: FlowCollector<Any?>, jobDb: JobDb? ->
        collector.emitAll(
            if (jobDb != null) {
                // emitAll keeps collecting the tracking state flow until it completes, so this
                // call does not return while states keep arriving. The catch below sees only
                // failures from trackingStates itself, not those raised while reacting to a state.
                createTrackStateFlow(
                    settingsStore.status.catch {
                        // Once this handler runs, the upstream has failed and no further tracking
                        // states are followed for this job.
                        handleTrackingError(
                            orderId = jobDb.orderId,
                            orgNum = jobDb.orgNum,
                        )
                    },
                )
            } else {
                // No job selected - nothing is being tracked
                flowOf(NotTracking(StopReason.Initial))
            },
        )
    }
