/*
 * Adapts an incoming Int stream into lists of org settings: each call builds a fresh cold flow
 * that runs OrgSettingsLoader once and forwards its single list downstream, ignoring the incoming
 * value itself.
 */
package no.callelor.feltlogger.datasources.orgsettings

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal class OrgSettingsFlowCollector(private val orgNums: Array<String>, val owner: DataProcessorAgreementDataSource) {
    // Loads the settings of all orgs anew for every incoming value.
    suspend operator fun invoke(
        it: FlowCollector<List<OrgSettingsDto>>,
        p1: Int
    )
    = it.emitAll<List<OrgSettingsDto>>(
        p1.let {
            flow<List<OrgSettingsDto>> {
                val loader = OrgSettingsLoader(orgNums, owner)
                loader(this)
            }
        }
    )
}
