package no.callelor.feltlogger.features.job.sync

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import no.callelor.feltlogger.datasources.orgconfig.CacheRepository
import no.callelor.feltlogger.datasources.orgconfig.FeatureSource

/**
 * The job menu's view of an organisation's feature switches: each fetch of the organisation's
 * features (again after every refresh) as a FeatureSource.
 */
internal class MenuFeatureSources(private val cache: CacheRepository) {
    fun featureSource(orgNum: String): Flow<FeatureSource> = cache.observeFeatures(orgNum).map { FeatureSource(it) }
}
