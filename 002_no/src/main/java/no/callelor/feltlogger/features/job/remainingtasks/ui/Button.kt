/*
 * Pairs a button's title with the NavigateTo action it carries.
 */
package no.callelor.feltlogger.features.job.remainingtasks.ui

data class Button(
    val title: String,
    val intent: NavigateTo,
)
