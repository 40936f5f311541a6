/*
 * An action carrying the new choice for hiding completed tasks.
 */
package no.callelor.feltlogger.features.job.remainingtasks.ui

data class SetHideCompletedTasks(val hideCompletedTasks: Boolean) : RemainingTasksAction()
