/*
 * Sealed base for destinations that show a BaseScreen. It adds how the screen slides in, from the
 * right by default, and forwards the clearBackStack and popOnce flags to Destination.
 */
package no.callelor.feltlogger.features.destination

import no.callelor.feltlogger.features.navigation.BaseScreen

sealed class ScreenAction(
  override val clearBackStack: Boolean = false,
  override val popOnce: Boolean = false,
  val screen: BaseScreen,
  val slideIn: ScreenPresentation = ScreenPresentation.OnRightSlideIn,
) : Destination(clearBackStack, popOnce)
