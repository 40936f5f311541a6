/*
 * Pairs the bottom sheet's gs value with the keyboard Boolean and hands each pair to
 * BottomSheetExpander together with bottomSheetState.
 */
package no.callelor.feltlogger.features.map.bottomsheet

import androidx.compose.d.cf
import androidx.compose.d.cu
import androidx.compose.material3.O
import androidx.compose.material3.gs
import kotlinx.coroutines.a.l_2
import obfshim.*

internal suspend fun SheetKeyboardStateLambda(
  bottomSheetState: O,
  isKeyboardOpenState: cu<Boolean>
) =
  l_2.a(cf.b {
    combineSheetAndKeyboard(bottomSheetState, isKeyboardOpenState)
  }) {
    // BottomSheetExpander gets the whole Pair, so the sheet value and the keyboard flag come from
    // one read.
    BottomSheetExpander(bottomSheetState, it)
  }

private fun combineSheetAndKeyboard(
  bottomSheetState: O,
  isKeyboardOpenState: cu<Boolean>,
): Pair<gs, Boolean> {
  return bottomSheetState.a().c() to isKeyboardOpenState.b()
}
