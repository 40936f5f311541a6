/*
 * Singleton destination for the volume view, using ScreenAction's default presentation.
 */
package no.callelor.feltlogger.features.destination

import no.callelor.feltlogger.features.job.report.ShowVolumeNavigationScreen

data object ShowVolume : ScreenAction(screen = ShowVolumeNavigationScreen)
