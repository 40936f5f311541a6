/*
 * Singleton destination for work order signing, using ScreenAction's default presentation.
 */
package no.callelor.feltlogger.features.destination

import no.callelor.feltlogger.features.job.signing.SignWorkOrderNavigationScreen

data object SignWorkOrder : ScreenAction(screen = SignWorkOrderNavigationScreen)
