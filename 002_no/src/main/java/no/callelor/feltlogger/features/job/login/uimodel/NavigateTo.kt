package no.callelor.feltlogger.features.job.login.uimodel

import no.callelor.feltlogger.features.destination.Destination

/**
 * A navigation request routed through the same intent handler as login actions.
 */
data class NavigateTo(
    val destination: Destination
) : LoginIntent()

/** The navigation intent, under the name the login screen and repository use. */
typealias NavigateToIntent = NavigateTo
