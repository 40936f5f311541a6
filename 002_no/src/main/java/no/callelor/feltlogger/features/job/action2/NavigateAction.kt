/*
 * Action asking to move to a destination; its toString prints NavigateTo.
 */
package no.callelor.feltlogger.features.job.action2

import no.callelor.feltlogger.features.destination.Destination

data class NavigateAction(
    val destination: Destination
) : JobAction() {

    override fun toString(): String = "NavigateTo(destination=$destination)"
}
