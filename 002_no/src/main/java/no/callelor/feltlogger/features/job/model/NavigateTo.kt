/*
 * Job action that asks to navigate to the given destination.
 */
package no.callelor.feltlogger.features.job.model

import no.callelor.feltlogger.features.destination.Destination

data class NavigateTo(val destination: Destination): JobAction(false)
