/*
 * Passes a ready-made defaults input to the remote ResolveCreateFeatureFromIdentifyDefaults method
 * and returns its response unchanged.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.CreateFeatureDefaultsInput
import no.callelor.common.CreateFeatureDefaultsResponse

internal class ResolveCreateFeature(
    private val goMapClient: GoMapClient,
    private val request: CreateFeatureDefaultsInput,
) {
    /**
     * The companion of each type is given as the adapter for the request and for the reply.
     */
    suspend operator fun invoke(): CreateFeatureDefaultsResponse = goMapClient.remote.client().callRemote(
        methodName = "ResolveCreateFeatureFromIdentifyDefaults",
        request = request,
        adapter = CreateFeatureDefaultsInput,
        responseAdapter = CreateFeatureDefaultsResponse,
    )
}
