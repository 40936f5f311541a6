/*
 * Role choices given as segmented buttons alongside a separate list of intents.
 */
package no.callelor.feltlogger.features.job.action

import no.callelor.design.ui.components.buttons.SegmentedButton

internal data class RoleToPick(
    val segmentedButton: List<SegmentedButton>,
    val intents: List<Intent>
)
