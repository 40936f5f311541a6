package no.callelor.feltlogger.features.navigation

import no.callelor.feltlogger.features.navigation.state.Navigators

/**
 * Takes every navigator back to its root: the dialog and the bottom sheet are closed, and the left,
 * right and fullscreen stacks keep only their first screen.
 */
fun clearStack(navigators: Navigators) {
    if (navigators.dialogNavigator.isShowing) {
        navigators.dialogNavigator.dismiss()
    }
    if (navigators.bottomSheetNavigator.isVisible) {
        navigators.bottomSheetNavigator.hide()
    }
    navigators.onLeftSlideInNavigator.popUntilRoot()
    navigators.fullscreenSlideInNavigator.popUntilRoot()
    navigators.fullScreenSlideUpNavigator.popUntilRoot()
}
