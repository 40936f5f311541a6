package no.callelor.feltlogger.features.job.action

import no.callelor.feature.map.mapfeatures.common.MapButtonState

/**
 * The job's map button in the menu's top section: its look, the intent of a tap on the button
 * (show the job on the map) and of its second button (download the job's map again).
 */
internal data class MapButton(
    val state: MapButtonState,
    val primaryAction: Intent,
    val secondaryAction: Intent,
)
