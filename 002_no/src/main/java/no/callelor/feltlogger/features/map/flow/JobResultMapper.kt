package no.callelor.feltlogger.features.map.flow

import no.callelor.feature.map.mapfeatures.domain.MapFeatureInput
import no.callelor.feature.map.mapfeatures.domain.MapFeatureResult
import no.callelor.feltlogger.datasources.go.events.MapIdentify

/**
 * Creates a map feature result for an identify request.
 *
 * @param identifyHandler provides feature data for map.
 * @param jobIdentifier supplies the organisation number, if any.
 */
internal class JobResultMapper(
    private val identifyHandler: IdentifyHandler,
    private val jobIdentifier: JobIdentifier?
) {
    /**
     * Every call writes a new feature through the shared feature writer, using the session and
     * callback carried by the request.
     */
    suspend operator fun invoke(attributes: MapFeatureInput, request: MapIdentify): MapFeatureResult {
        // When jobIdentifier is null, the organisation number passed on is null as well.
        return identifyHandler.featureWriter.createFeature(
            request.sessionId,
            request.pbIdentifyCallBack,
            attributes,
            jobIdentifier?.orgNum
        )
    }
}
