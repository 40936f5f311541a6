/*
 * Actions the pickup screen hands to its view model, such as navigation.
 */
package no.callelor.feltlogger.features.job.pickup.model

import no.callelor.feltlogger.features.destination.Destination

sealed class PickupIntent {
    data class NavigateTo(val destination: Destination) : PickupIntent()
}
