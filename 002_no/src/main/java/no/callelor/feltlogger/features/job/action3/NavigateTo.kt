/*
 * Action asking the screen to move to the given destination.
 */
package no.callelor.feltlogger.features.job.action3

import no.callelor.feltlogger.features.destination.Destination

data class NavigateTo(val destination: Destination) : JobAction()
