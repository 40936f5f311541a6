/*
 * Asks the remote client to create a new feature from the named template within one collection.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.FeatureBundle

internal class FetchTemplate(
    private val goMapClient: GoMapClient,
    private val collection: String,
    private val templateName: String,
) {
    suspend operator fun invoke(): FeatureBundle = goMapClient.remote.client().createNewFeature(collection, templateName)
}
