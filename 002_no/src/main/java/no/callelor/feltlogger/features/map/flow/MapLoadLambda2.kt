/*
 * Runs as a suspend function that emits a role-dependent stream into the given collector. With a
 * set role it first loads the feature DTO for the job's org number and order id. It then feeds the
 * observed job through MapItemFlow, so each job update becomes a map view state paired with that
 * DTO.
 */
package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import no.callelor.feltlogger.datasources.go.dtos.ForwarderRole
import no.callelor.feltlogger.datasources.go.dtos.HarvesterRole
import no.callelor.feltlogger.datasources.adapters.model.HarvestRole
import no.callelor.feltlogger.features.map.ui.Job as ActiveJob
import no.callelor.feltlogger.features.map.ui.JobState
import no.callelor.feltlogger.features.map.flow.ui.MapLoadState
import no.callelor.feltlogger.features.map.ui.RoleNotPicked

// Emits RoleNotPicked while no role is set, otherwise the identified job combined with job updates.
class MapLoadLambda2(
    private val mapRepository: MapRepository,
    private val mapViewModelArg: JobState,
) : suspend (FlowCollector<MapLoadState>, HarvestRole) -> Unit {
    override suspend fun invoke(collector: FlowCollector<MapLoadState>, role: HarvestRole) {
        val chain: Flow<MapLoadState>
        if (role == HarvestRole.NotSet) {
            chain = flowOf(RoleNotPicked)
        } else {
            // Harvester maps to HarvesterRole; any other set role becomes ForwarderRole.
            val selectedRole = if (role == HarvestRole.Harvester) {
                HarvesterRole
            } else {
                ForwarderRole
            }
            // Only this branch casts mapViewModelArg to Job, so a different JobState throws here
            // before anything is emitted.
            val job = mapRepository.identifyService.loadFeatureResult(
                (mapViewModelArg as ActiveJob).orgNum,
                (mapViewModelArg as ActiveJob).orderId,
                selectedRole,
            )
            val observedJob = mapRepository.forestJobSource
                .observeJob(
                    (mapViewModelArg as ActiveJob).orderId,
                    (mapViewModelArg as ActiveJob).orgNum,
                )
                .asFlow()
            chain = MapItemFlow(observedJob, job, mapViewModelArg)
        }
        // Suspends until chain completes, forwarding each of its items to the collector.
        collector.emitAll(chain)
    }
}
