/*
 * Action wrapping one target Destination; data class equality compares that destination.
 */
package no.callelor.feltlogger.features.adminsetting.edit.action

import no.callelor.feltlogger.features.destination.Destination

data class NavigateTo(
    val destination: Destination
) : AdminEditAction()
