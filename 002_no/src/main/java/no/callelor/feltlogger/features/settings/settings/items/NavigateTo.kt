package no.callelor.feltlogger.features.settings.settings.items

import no.callelor.feltlogger.features.destination.Destination

/**
 * Change route in the app, refer to a [Destination]
 */
data class NavigateTo(val destination: Destination) : SettingsAction()
