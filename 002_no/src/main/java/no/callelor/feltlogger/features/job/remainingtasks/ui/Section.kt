/*
 * Groups tasks under an optional title and subtitle, both defaulting to null.
 */
package no.callelor.feltlogger.features.job.remainingtasks.ui

data class Section(
    val title: String? = null,
    val subtitle: String? = null,
    val tasks: List<Task>,
)
