/*
 * Action that carries the destination to navigate to.
 */
package no.callelor.feltlogger.features.job.wreckanddowngrade

import no.callelor.feltlogger.features.destination.Destination

data class NavigateTo(val destination: Destination) : WreckAndDowngradeAction()
