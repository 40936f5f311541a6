package no.callelor.feltlogger.features.map.flow

import no.callelor.common.IdentifyCallback
import no.callelor.common.model.map.IdentifySource
import no.callelor.feature.map.layers.MapLayerSource
import no.callelor.feature.map.mapfeatures.domain.MapFeatureInput
import no.callelor.feature.map.mapfeatures.domain.MapFeatureResult
import no.callelor.feature.map.mapfeatures.identify.IdentifyRequest

/**
 * The identify result the map shows for the answer callback to session sessionId: the features it
 * found, topmost first, each under the name of its layer as this source draws it (the answer names
 * only the layer's id; a layer the source does not hold keeps that id), looked for at the point of
 * session. A click opens the one feature it found at once. Null without a job (orgNum: the map
 * identifies over the layers of the job it shows) and for an answer to another session.
 */
internal fun MapLayerSource.createFeature(
    sessionId: String,
    callback: IdentifyCallback,
    session: MapFeatureInput,
    orgNum: String?,
): MapFeatureResult {
    if (orgNum == null || sessionId != session.sessionId) return null
    val layerNames = layers.value.associate { it.id to it.name }
    return IdentifyRequest(
        sessionId = sessionId,
        identities = callback.identities().map { item ->
            layerNames[item.layerId]?.let { name -> item.copy(layer = item.layer.copy(name = name)) } ?: item
        },
        point = session.point,
        fromClick = session.source == IdentifySource.Click,
        isSingle = session.source == IdentifySource.Click,
    )
}
