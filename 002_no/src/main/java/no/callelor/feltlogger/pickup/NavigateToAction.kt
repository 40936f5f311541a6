/*
 * ReportAction carrying a navigation Event destination; toString prints it as NavigateTo.
 */
package no.callelor.feltlogger.pickup

import no.callelor.common.model.navigation.Event

data class NavigateToAction(
    val destination: Event,
) : ReportAction() {
    override fun toString(): String = "NavigateTo(destination=$destination)"
}
