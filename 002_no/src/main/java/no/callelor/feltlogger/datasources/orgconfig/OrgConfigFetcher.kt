/*
 * Wraps an org-config source and a feature cache. refresh only bumps the cache's refresh counter,
 * and isOrgConfigPresent asks the source about one organisation.
 */
package no.callelor.feltlogger.datasources.orgconfig

import no.callelor.common.Logger
import no.callelor.common.OrgConfigResult
import no.callelor.feltlogger.datasources.gateway.OrgConfigSource

class OrgConfigFetcher(private val orgConfigApi: OrgConfigSource, private val featureCache: CacheRepository) {

    /** Fetches the organisations' features again: every collector of [CacheRepository.observeFeatures] gets the new ones. */
    suspend fun refresh() = featureCache.bumpRefreshCount()


    /**
     * Returns false both when the fetched config is not present and when fetch throws. The error
     * is logged under LOG_TAG, but callers get the same false in both cases.
     */
    suspend fun isOrgConfigPresent(orgNum: String): Boolean {
        return try {
            orgConfigApi
                .fetch(orgNum)
                .isPresent()
        } catch (e: Exception) {
            Logger.error(LOG_TAG, "Failed to get org config", e)
            false
        }
    }

    companion object {
        private const val LOG_TAG = "OrgConfigDataSource"
    }
}
