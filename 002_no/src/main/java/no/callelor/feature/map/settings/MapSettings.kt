package no.callelor.feature.map.settings

import kotlinx.coroutines.flow.Flow
import no.callelor.feature.map.mapfeatures.model.FeatureRecord
import no.callelor.feltlogger.geo.dto.JobIdentifications

/**
 * The map library's settings for a job: the map feature the job menu's map button opens.
 */
interface MapSettings {
    /** The job's map feature, updated as the map's data changes; null while there is no job or no feature. */
    fun featuresFor(ids: JobIdentifications?): Flow<FeatureRecord?>
}
