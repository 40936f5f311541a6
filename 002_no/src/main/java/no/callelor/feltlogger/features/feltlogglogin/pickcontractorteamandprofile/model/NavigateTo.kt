/*
 * Intent that asks the picker screen to move to a destination.
 */
package no.callelor.feltlogger.features.feltlogglogin.pickcontractorteamandprofile.model

import no.callelor.feltlogger.features.destination.Destination

data class NavigateTo(
    val destination: Destination
) : PickIntent()
