/*
 * Wraps a handler and a group as a no-argument click callback; invoking it passes the group's
 * action and discards the handler's result.
 */
package no.callelor.feltlogger.features.job.detail.ui

import no.callelor.feltlogger.features.job.model.JobAction
import no.callelor.feltlogger.features.job.model.JobGroup

internal class GroupClickAction(private val onGroupClick: (JobAction) -> Any?, private val groupItem: JobGroup) : () -> Unit {

    override fun invoke() {
        onGroupClick.invoke(groupItem.action)
    }
}
