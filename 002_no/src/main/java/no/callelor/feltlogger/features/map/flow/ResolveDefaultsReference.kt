/*
 * Wraps IdentifyService's resolveCreateFeatureFromIdentifyDefaults as a suspend function value, so
 * it can be passed as IdentifyJobLambda's enrichFirst argument. Given a candidate config, an
 * identified item event and a map of defaults, it returns the service's resolved string map as is.
 */
package no.callelor.feltlogger.features.map.flow

import no.callelor.common.IdentifyCandidate as ConfigCreateFeatureFromIdentify
import no.callelor.common.model.map.ArcGISEvents
import no.callelor.feltlogger.datasources.map.IdentifyService

internal class ResolveDefaultsReference(
    private val receiver: IdentifyService,
) : suspend (ConfigCreateFeatureFromIdentify, ArcGISEvents.IdentifyResult.IdentityItemEvent, Map<String, String>) -> Map<String, String> {
    override suspend fun invoke(
        config: ConfigCreateFeatureFromIdentify,
        event: ArcGISEvents.IdentifyResult.IdentityItemEvent,
        defaults: Map<String, String>,
    ): Map<String, String> =
        receiver.resolveCreateFeatureFromIdentifyDefaults(
            candidate = config,
            identify = event,
            newFeatureDefaults = defaults,
        )
}
