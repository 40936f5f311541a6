/*
 * Action that carries a Destination; it is a data-class subtype of JobAction.
 */
package no.callelor.feltlogger.features.job.keyfigures.model

import no.callelor.feltlogger.features.destination.Destination

data class NavigateTo(
    val destination: Destination
): JobAction()
