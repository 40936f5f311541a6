/*
 * Pairs an optional assortment match with a flag for the everything-done switch.
 */
package no.callelor.feltlogger.geo.dto

import no.callelor.common.AssortmentMatch

data class ReportStatus(
    val pbAssortmentMatch: AssortmentMatch?,
    val canSwitchEverythingDoneSwitch: Boolean
)
