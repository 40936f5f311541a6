/*
 * Turns a stream of role selections into harvest roles. Each upstream value is mapped as it is
 * collected: null becomes HarvestRole.NotSet, and otherwise the selected role and the detected
 * service type go to HarvestRoleResolver.
 */
package no.callelor.feltlogger.datasources.skogdata.job

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.core.GetRoleSelectedOrFromServiceType
import no.callelor.feltlogger.datasources.adapters.model.HarvestRole
import no.callelor.feltlogger.datasources.adapters.model.HarvestRoleResolver

class MappedStatusFlow(

    private val upstream: Flow<GetRoleSelectedOrFromServiceType?>

) : Flow<HarvestRole> {

    override suspend fun collect(collector: FlowCollector<HarvestRole>) {
        // Nothing runs until collect is called, and each upstream value produces exactly one
        // emitted role.
        upstream.collect { roleSelection ->
            collector.emit(
                value = if (roleSelection == null)
                    HarvestRole.NotSet
                else
                    HarvestRoleResolver.resolve(
                        selected = roleSelection.role,
                        detected = roleSelection.serviceType
                    )
            )
        }
    }
}
