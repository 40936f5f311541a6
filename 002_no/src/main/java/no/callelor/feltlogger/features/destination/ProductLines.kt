/*
 * Singleton destination for product lines, using ScreenAction's default presentation.
 */
package no.callelor.feltlogger.features.destination

import no.callelor.feltlogger.features.job.productline.ProductLinesNavigationScreen

data object ProductLines : ScreenAction(
    screen = ProductLinesNavigationScreen(),
)
