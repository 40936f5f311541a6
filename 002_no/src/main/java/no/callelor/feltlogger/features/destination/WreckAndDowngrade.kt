/*
 * Singleton destination whose screen is built once, when the object initializes.
 */
package no.callelor.feltlogger.features.destination

import no.callelor.feltlogger.features.job.submit.WreckAndDowngradeNavigationScreen

data object WreckAndDowngrade : ScreenAction(screen = WreckAndDowngradeNavigationScreen())
