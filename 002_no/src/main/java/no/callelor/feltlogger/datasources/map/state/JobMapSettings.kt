package no.callelor.feltlogger.datasources.map.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import no.callelor.feature.map.mapfeatures.model.FeatureRecord
import no.callelor.feature.map.settings.MapSettings
import no.callelor.feltlogger.geo.dto.JobIdentifications

/**
 * The job's map feature as the map state tells it: the job's order while the map shows that job
 * (as the job's layers or as its section image), none while the map shows no job or another one.
 */
class JobMapSettings(private val mapStateManager: MapStateManager) : MapSettings {

    override fun featuresFor(ids: JobIdentifications?): Flow<FeatureRecord?> {
        if (ids == null) return flowOf(null)
        return mapStateManager.jobState
            .map { state -> featureOf(state, ids) }
            .distinctUntilChanged()
    }

    private fun featureOf(state: MapJobState, ids: JobIdentifications): FeatureRecord? = when (state) {
        is Job -> FeatureRecord(state.orderId, 0).takeIf { state.orgNum == ids.orgNum && state.orderId == ids.orderId }
        is MapSectionImageForJob ->
            FeatureRecord(state.orderId, 0).takeIf { state.orgNum == ids.orgNum && state.orderId == ids.orderId }
        else -> null
    }
}
