/*
 * Action that asks the screen to navigate to the given Destination.
 */
package no.callelor.feltlogger.features.job.incident.model

import no.callelor.feltlogger.features.destination.Destination

data class NavigateTo(val destination: Destination) : JobAction()
