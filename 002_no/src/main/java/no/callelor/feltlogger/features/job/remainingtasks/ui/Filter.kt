/*
 * Holds a filter's title and whether completed tasks are hidden.
 */
package no.callelor.feltlogger.features.job.remainingtasks.ui

data class Filter(
    val title: String,
    val hideCompletedTasks: Boolean,
)
