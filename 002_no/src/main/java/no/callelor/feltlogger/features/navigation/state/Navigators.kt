package no.callelor.feltlogger.features.navigation.state

import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.bottomSheet.BottomSheetNavigator
import no.callelor.feltlogger.datasources.map.state.MapStateManager
import no.callelor.feltlogger.features.navigation.ScreenNavigator

data class Navigators(
    val dialogNavigator: ScreenNavigator,
    val bottomSheetNavigator: BottomSheetNavigator,
    val onLeftSlideInNavigator: Navigator,
    val fullscreenSlideInNavigator: Navigator,
    val fullScreenSlideUpNavigator: Navigator,
    val mapStateDataSource: MapStateManager,
) {
    /**
     * True only when no dialog is loading, no bottom sheet is shown, and each slide-in navigator
     * holds just its root screen, so nothing is pushed above it.
     */
    val isSettled: Boolean
        get() = !dialogNavigator.isLoading &&
            !bottomSheetNavigator.isVisible &&
            onLeftSlideInNavigator.size == 1 &&
            fullscreenSlideInNavigator.size == 1 &&
            fullScreenSlideUpNavigator.size == 1
}
