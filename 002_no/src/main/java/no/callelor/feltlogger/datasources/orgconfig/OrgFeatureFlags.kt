package no.callelor.feltlogger.datasources.orgconfig

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.emitAll
import no.callelor.feature.flags.api.FeatureFlags
import no.callelor.library.core.common.LibraryCommonBase

/**
 * The feature switches of the organisation set on this machine: fetched again each time the
 * organisation number changes (or a refresh is bumped), every switch off while no organisation is
 * set or before the first answer.
 */
class OrgFeatureFlags(
    private val cacheRepository: CacheRepository,
    settings: LibraryCommonBase,
    scope: CoroutineScope,
) : FeatureFlags {
    private val current: StateFlow<FeatureSource> = settings.observeOrgNum()
        .transformLatest { orgNum ->
            if (orgNum.isBlank()) {
                emit(FeatureSource())
            } else {
                emitAll(cacheRepository.observeFeatures(orgNum).map { FeatureSource(it) })
            }
        }
        .stateIn(scope, SharingStarted.Eagerly, FeatureSource())

    override fun isJobFilesEnabled(): Boolean = current.value.isJobFilesEnabled()
}
