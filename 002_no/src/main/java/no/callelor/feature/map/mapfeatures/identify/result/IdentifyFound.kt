package no.callelor.feature.map.mapfeatures.identify.result

import no.callelor.feature.map.mapfeatures.identify.model.IdentifyResult
import no.callelor.feature.map.mapfeatures.identify.model.state.FeatureState
import no.callelor.feature.map.model.MapPoint

/** One feature identified and opened at once, for identify session id. */
data class IdentifyFound(
    val id: String,
    val items: FeatureState,
) : IdentifyResult

/**
 * The features identify session id found at point (EUREF89 UTM 33 east, north), topmost first;
 * sourceGps when it looked at the device's position rather than a click.
 */
data class IdentifyList(
    val id: String,
    val point: MapPoint,
    val items: List<FeatureState>,
    val sourceGps: Boolean,
) : IdentifyResult
