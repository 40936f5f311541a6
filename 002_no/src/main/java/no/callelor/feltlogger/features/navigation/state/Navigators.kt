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
    // The names the navigation host gives these navigators (its NavState).
    val dialogState: ScreenNavigator get() = dialogNavigator
    val leftNavigator: Navigator get() = onLeftSlideInNavigator
    val rightNavigator: Navigator get() = fullscreenSlideInNavigator
    val fullScreenNavigator: Navigator get() = fullScreenSlideUpNavigator

    /** Nothing is left to close or pop (see [isSettled]), so a back press belongs to the platform. */
    val isAtRoot: Boolean get() = isSettled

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
