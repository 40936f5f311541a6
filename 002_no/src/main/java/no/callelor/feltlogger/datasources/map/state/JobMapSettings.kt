package no.callelor.feltlogger.datasources.map.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import no.callelor.feature.map.data.FeatureData
import no.callelor.feature.map.settings.MapSettings

/**
 * The job's map feature as the map state tells it: the job's order while the map shows that job
 * (as the job's layers or as its section image), none while the map shows no job or another one.
 */
class JobMapSettings(private val mapStateManager: MapStateManager) : MapSettings {

    override fun mapFeatures(orgNum: String, orderId: String): Flow<FeatureData?> =
        mapStateManager.jobState
            .map { state -> featureOf(state, orgNum, orderId) }
            .distinctUntilChanged()

    private fun featureOf(state: MapJobState, orgNum: String, orderId: String): FeatureData? = when (state) {
        is Job -> FeatureData(state.orderId, 0).takeIf { state.orgNum == orgNum && state.orderId == orderId }
        is MapSectionImageForJob -> FeatureData(state.orderId, 0).takeIf { state.orgNum == orgNum && state.orderId == orderId }
        else -> null
    }
}
