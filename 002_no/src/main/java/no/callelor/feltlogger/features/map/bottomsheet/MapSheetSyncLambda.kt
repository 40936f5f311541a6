/*
 * Picks sheet and drawer actions from the current state of the map's state holder. A MapStateReady
 * state leads to either the side sheet or the bottom sheet, chosen by useSideSheet. Idle only
 * calls a() on the navigation drawer. Any other state calls b() on the side sheet and the
 * navigation drawer and sets currentIdentifyNavigateState to null.
 */
package no.callelor.feltlogger.features.map.bottomsheet

import androidx.compose.d.aD
import androidx.compose.d.aR
import androidx.compose.d.cu
import androidx.compose.material3.O
import androidx.compose.material3.df
import no.callelor.common.model.map.MapStateConstants
import no.callelor.common.model.map.MapStateReady
import no.callelor.feltlogger.features.map.ui.MapUiModel
import obfshim.*

internal suspend fun MapSheetSyncLambda(mapUiModel: MapUiModel,
                                        useSideSheet: Boolean,
                                        sideSheetDrawerState: df,
                                        bottomSheetLayoutReadyState: aR<Boolean>,
                                        isKeyboardOpenState: cu<Boolean>,
                                        bottomSheetState: O,
                                        navigationDrawerState: df,
                                        currentIdentifyNavigateState: aR<String?>) {
    mapUiModel.arcGISMapUiModel.mapStateHolder()
      .currentState()
      .apply {
        if (this is MapStateReady) {
          if (useSideSheet) {
            if (sideSheetDrawerState.d()) {
              sideSheetDrawerState.a()
            }
            // Returning here keeps the side-sheet layout from reaching the bottom-sheet steps
            // below.
            return
          }
          if (sideSheetDrawerState.c()) {
            sideSheetDrawerState.b()
          }

          // Stops while bottomSheetLayoutReadyState reads false, so the sheet is not changed
          // before its layout flag is set.
          if (bottomSheetLayoutReadyState.b().not()) return
          // Wait for the next frame before changing the sheet
          aD.a { }
          // An open keyboard and isReady() lead to the same call; the b() branch runs only when
          // both are false.
          if (isKeyboardOpenState.b())
            bottomSheetState.a().a()
          else if (isReady())
            bottomSheetState.a().a()
          else {
            bottomSheetState.a().b()
          }
        } else if (this == MapStateConstants.Idle) {
          navigationDrawerState.a()
        } else {
          sideSheetDrawerState.b()
          currentIdentifyNavigateState.a(null)
          // The bottom sheet is touched here only when there is no side sheet and its layout flag
          // is true.
          if (useSideSheet.not() && bottomSheetLayoutReadyState.b()) {
            bottomSheetState.a().d()
          }
          navigationDrawerState.b()
        }
      }
}
