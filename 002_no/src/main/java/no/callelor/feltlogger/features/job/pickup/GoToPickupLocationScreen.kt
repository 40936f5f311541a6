/*
 * Navigation screen for going to the pickup location. Content gets a GoToPickupLocationViewModel
 * through Voyager's Kodein integration, which keeps it for the screen's lifetime, and hands it to
 * PickupScreen.
 */
package no.callelor.feltlogger.features.job.pickup

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.kodein.rememberScreenModel
import no.callelor.feltlogger.features.job.pickup.ui.PickupScreen
import no.callelor.feltlogger.features.navigation.BaseScreen

object GoToPickupLocationScreen : BaseScreen() {
  @Composable
  override fun Content() {
    val vm: GoToPickupLocationViewModel = rememberScreenModel<GoToPickupLocationViewModel>()
    PickupScreen(vm)
  }

  override fun toString(): String {
    return "GoToPickupLocationNavigationScreen"
  }

  override fun hashCode(): Int {
    return -1122041441
  }

  /**
   * Every GoToPickupLocationScreen counts as equal, which matches the fixed hashCode.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GoToPickupLocationScreen) return false
    return true
  }
}
