package no.callelor.feltlogger.features.navigation.transition

/**
 * How a navigator's screens change (see showNavigator): at once, sliding up from the bottom, or
 * sliding in from the side.
 */
enum class NavigatorTransition {
    None,
    SlideUp,
    SlideIn,
}
