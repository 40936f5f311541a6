/*
 * Screen destination that shows AddFeltBoksNavigationScreen with the given ssid and password,
 * sliding in full screen instead of from the right.
 */
package no.callelor.feltlogger.features.destination

import no.callelor.feltlogger.features.machine.addfeltboks.AddFeltBoksNavigationScreen

data class AddFeltBoks(
  val ssid: String = "",
  val password: String = "",
) : ScreenAction(
  screen = AddFeltBoksNavigationScreen(
    ssid, password
  ),
  slideIn = ScreenPresentation.FullScreenSlideIn,
)
