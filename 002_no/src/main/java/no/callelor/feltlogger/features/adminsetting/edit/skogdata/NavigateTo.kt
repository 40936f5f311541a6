/*
 * Edit action that asks the screen to move to the given destination.
 */
package no.callelor.feltlogger.features.adminsetting.edit.skogdata

import no.callelor.feltlogger.features.destination.Destination

data class NavigateTo(val destination: Destination) : EditAction()
