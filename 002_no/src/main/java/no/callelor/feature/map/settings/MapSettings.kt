package no.callelor.feature.map.settings

import kotlinx.coroutines.flow.Flow
import no.callelor.feature.map.data.FeatureData

/**
 * The map library's settings for a job: the map feature the job menu's map button opens.
 */
interface MapSettings {
    /** The job's map feature, updated as the map's data changes; null while the job has no feature on the map. */
    fun mapFeatures(orgNum: String, orderId: String): Flow<FeatureData?>
}
