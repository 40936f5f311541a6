/*
 * Screen state for picking a job: a title, an optional current client, the search state and the
 * user's jobs, with showBadge passed up as the settings badge flag.
 */
package no.callelor.feltlogger.features.job.model

import no.callelor.common.model.ModelResult

data class JobPickerState(
    val title: String,
    val currentClient: CurrentClient?,
    val searchState: SearchState,
    val userJobs: ModelResult<JobCheckItem>,
    val showBadge: Boolean
): ScreenState(showBadge) {
    /**
     * Labels this state PickJob rather than using its class name.
     */
    override fun toString(): String =
        "PickJob(title=$title, currentClient=$currentClient, searchState=$searchState, userJobs=$userJobs, showBadge=$showBadge)"
}
