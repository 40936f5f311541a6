/*
 * Singleton destination that shows the no-go zones snooze alert as a dialog.
 */
package no.callelor.feltlogger.features.destination

import no.callelor.feltlogger.features.map.nogozonessnoozealert.NoGoZonesSnoozeAlertNavigationScreen

/**
 * Because this is an object, its screen instance is created once and reused.
 */
data object NoGoZonesSnoozeDialog : ScreenAction(screen = NoGoZonesSnoozeAlertNavigationScreen(), slideIn = ScreenPresentation.Dialog)
