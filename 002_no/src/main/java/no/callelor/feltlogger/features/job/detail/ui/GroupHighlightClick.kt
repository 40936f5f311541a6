/*
 * Turns a group and an action handler into a no-argument click callback that forwards the group's
 * action and ignores what the handler returns.
 */
package no.callelor.feltlogger.features.job.detail.ui

import no.callelor.feltlogger.features.job.model.JobAction
import no.callelor.feltlogger.features.job.model.JobGroup

internal class GroupHighlightClick(private val onClick: (JobAction) -> Any?, private val groupItem: JobGroup) : () -> Unit {

    override fun invoke() {
        onClick.invoke(groupItem.action)
    }
}
