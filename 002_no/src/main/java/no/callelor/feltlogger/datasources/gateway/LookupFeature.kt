/*
 * Looks up the collection id for a feature within one organisation through the repository's
 * provider client.
 */
package no.callelor.feltlogger.datasources.gateway

/**
 * Implementing suspend () -> String lets an instance be passed wherever a suspending string
 * supplier is expected.
 */
internal class LookupFeature(
    private val cachedFlowRepository: CachedFlowRepository,
    private val feature: String,
    private val orgNum: String,
) : suspend () -> String {
    override suspend operator fun invoke(): String {
        return cachedFlowRepository.provider.client().getFeatureCollectionId(feature, orgNum)
    }
}
