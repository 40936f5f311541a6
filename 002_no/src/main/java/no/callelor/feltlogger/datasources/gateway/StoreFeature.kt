/*
 * Saves one slim feature into the named collection through the remote client and returns the
 * SlimFeature the save call gives back.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.SaveRequest
import no.callelor.common.SlimFeature

internal class StoreFeature(
    private val goMapClient: GoMapClient,
    private val pbFeature: SlimFeature,
    private val collection: String,
) {
    suspend operator fun invoke(): SlimFeature {
        return goMapClient.remote.client().saveSlimFeature(SaveRequest(pbFeature, collection))
    }
}
