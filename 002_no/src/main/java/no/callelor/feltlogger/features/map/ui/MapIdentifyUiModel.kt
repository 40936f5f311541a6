package no.callelor.feltlogger.features.map.ui

import no.callelor.feature.map.mapfeatures.identify.model.IdentifyEmpty
import no.callelor.feature.map.mapfeatures.identify.model.IdentifyResult

/**
 * Identify result for the map; starts as IdentifyEmpty until something is identified.
 */
data class MapIdentifyUiModel(
    val uiModel: IdentifyResult = IdentifyEmpty
)
