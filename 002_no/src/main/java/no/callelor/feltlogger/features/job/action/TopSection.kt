/*
 * Top job list item combining role state, an optional map button, job info and the sign-work-order
 * button.
 */
package no.callelor.feltlogger.features.job.action

internal data class TopSection(
    val role: RoleState,
    val mapButton: MapButton?,
    val jobInfo: JobInfo,
    val signWorkOrderButton: SignWorkOrderButton,
) : JobListItem()
