/*
 * Runs a chained call on the given sheet state only when its current value is PartiallyExpanded
 * and the map controller is ready.
 */
package no.callelor.feltlogger.features.map.bottomsheet

import obfshim.*
import androidx.compose.material3.O
import androidx.compose.material3.SheetValue

internal suspend fun BottomSheetExpander(
    bottomSheetState: O,
    mapState: Pair<SheetValue, Boolean>,
) {
    val (currentValue, isMapControllerReady) = mapState
    if (currentValue == SheetValue.PartiallyExpanded && isMapControllerReady) {
        bottomSheetState.a().a()
    }
}
