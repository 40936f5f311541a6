/*
 * Holds one task's display texts, completion flag, optional JobResult symbol and the navigation it
 * triggers.
 */
package no.callelor.feltlogger.features.job.remainingtasks.ui

import no.callelor.common.model.map.JobResult

data class Task(
    val id: String,
    val title: String,
    val expectedCompletionDateText: String,
    val completedDateText: String,
    val isCompleted: Boolean,
    val esriSymbolJson: JobResult?,
    val intent: NavigateTo,
)
