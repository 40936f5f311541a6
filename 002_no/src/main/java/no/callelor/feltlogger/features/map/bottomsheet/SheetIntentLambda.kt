/*
 * Sends intentListener a SetMapContext with MapCommandHolder.empty each time the value read from
 * the bottom sheet state arrives as gs.Hidden; any other gs value sends nothing.
 */
package no.callelor.feltlogger.features.map.bottomsheet

import obfshim.*
import androidx.compose.d.cf
import androidx.compose.material3.O
import androidx.compose.material3.gs
import kotlinx.coroutines.a.l_2
import no.callelor.common.model.map.MapCommandHolder
import no.callelor.feltlogger.features.map.ui.MapIntent
import no.callelor.feltlogger.features.map.ui.SetMapContext

internal suspend fun SheetIntentLambda(
  bottomSheetState: O,
  intentListener: (MapIntent) -> Unit
) =
  l_2.a(
    l_2.a(cf.b {
      getBottomSheetValue(bottomSheetState)
    }, 1)
  ) {
    if (it == gs.Hidden) {
      intentListener(SetMapContext(MapCommandHolder.empty))
    }
  }

/**
 * Reads through the same a().c() chain that the keyboard pairing uses.
 */
private fun getBottomSheetValue(bottomSheetState: O): gs {
  return bottomSheetState.a().c()
}
