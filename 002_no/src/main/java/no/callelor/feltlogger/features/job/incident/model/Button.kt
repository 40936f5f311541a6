/*
 * Holds a titled button and the navigation action it triggers.
 */
package no.callelor.feltlogger.features.job.incident.model

data class Button(val title: String, val intent: NavigateTo)
