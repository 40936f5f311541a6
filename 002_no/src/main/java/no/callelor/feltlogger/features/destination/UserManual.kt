package no.callelor.feltlogger.features.destination

import no.callelor.feltlogger.features.settings.usermanual.UserManualNavigationScreen

/**
 * Opens the user manual screen (the manual's link) from its settings row.
 */
data object UserManual : ScreenAction(
    screen = UserManualNavigationScreen,
)
