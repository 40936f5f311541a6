/*
 * Sends intentListener a SetMapContext with MapCommandHolder.empty whenever the Boolean read from
 * navigationDrawerState reaches the final block as false.
 */
package no.callelor.feltlogger.features.map.bottomsheet

import obfshim.*
import androidx.compose.d.cf
import androidx.compose.material3.df
import kotlinx.coroutines.a.l_2
import no.callelor.common.model.map.MapCommandHolder
import no.callelor.feltlogger.features.map.ui.MapIntent
import no.callelor.feltlogger.features.map.ui.SetMapContext

internal suspend fun DrawerIntentLambda(
  navigationDrawerState: df,
  intentListener: (MapIntent) -> Unit
) =
  l_2.a(
    l_2.a(cf.b {
      isDrawerOpen(navigationDrawerState)
    }, 1)
  ) {
    // Only a false value clears the map context; a true value sends nothing.
    if (it.not()) {
      intentListener(SetMapContext(MapCommandHolder.empty))
    }
  }

private fun isDrawerOpen(navigationDrawerState: df): Boolean {
  return navigationDrawerState.c()
}
