/*
 * Action that carries a Destination; as a data class, its equality and hash follow that
 * destination.
 */
package no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel

import no.callelor.feltlogger.features.destination.Destination

data class NavigateToAction(val destination: Destination) : KeyFiguresAction() {
    override fun toString(): String = "NavigateTo(destination=$destination)"
}
