package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.tracking.ActiveTracking
import no.callelor.feltlogger.tracking.NotTracking
import no.callelor.feltlogger.tracking.StopReason

/**
 * Emits the initial tracking state when there is no job, otherwise the tracking updates
 * for the job, showing a message first when another job is being tracked.
 */
internal class LocationChangeLambda(private val owner: MapRepository2) {
    /**
     * A null job emits a single initial NotTracking state; otherwise all tracking updates for the
     * job are emitted.
     */
    suspend operator fun invoke(collector: FlowCollector<Any>, location: JobDb?): Unit {
        collector.emitAll(
            if (location == null) {
                flowOf(NotTracking(StopReason.Initial))
            } else {
                val settings = owner.settingsStore.status.value
                // The message is shown once per job change, before any updates, and only when
                // tracking is active for a different order or organisation number.
                if (settings is ActiveTracking && (settings.orderId != location.orderId || settings.orgNum != location.orgNum)) {
                    owner.toastService.showMessage(owner.alarmMapper.localizeStatus())
                }
                MapEventFlow(owner.settingsStore.trackEvents, location, owner)
            }
        )
    }
}
