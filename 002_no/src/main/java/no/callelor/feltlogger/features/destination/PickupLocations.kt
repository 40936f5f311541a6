/*
 * Singleton destination that shows pickup locations in a bottom sheet.
 */
package no.callelor.feltlogger.features.destination

import no.callelor.feltlogger.features.job.pickup.GoToPickupLocationScreen

data object PickupLocations : ScreenAction(screen = GoToPickupLocationScreen, slideIn = ScreenPresentation.BottomSheet)
