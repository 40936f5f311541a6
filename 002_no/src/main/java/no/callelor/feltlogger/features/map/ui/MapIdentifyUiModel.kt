package no.callelor.feltlogger.features.map.ui

import no.callelor.feature.map.mapfeatures.identify.model.IdentifyEmpty
import no.callelor.feature.map.mapfeatures.identify.model.IdentifyResult
import no.callelor.feltlogger.features.map.flow.JobContext

/**
 * Identify result for the map; starts as IdentifyEmpty until something is identified.
 */
data class MapIdentifyUiModel(
    val uiModel: IdentifyResult = IdentifyEmpty,
    /** The current job's create-feature settings; null when no job is selected or creating is off. */
    val jobContext: JobContext? = null,
) {
    /** The identify result, as the feature panel names it. */
    val result: IdentifyResult get() = uiModel
}
