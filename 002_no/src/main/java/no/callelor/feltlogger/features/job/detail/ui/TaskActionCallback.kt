/*
 * Binds one task to the action handler as a no-argument click callback; each call forwards that
 * task's action and drops the result.
 */
package no.callelor.feltlogger.features.job.detail.ui

import no.callelor.feltlogger.features.job.model.JobAction
import no.callelor.feltlogger.features.job.model.JobTask

internal class TaskActionCallback(private val onTaskAction: (JobAction) -> Any?, private val task: JobTask) : () -> Unit {

    override fun invoke() {
        onTaskAction.invoke(task.action)
    }
}
