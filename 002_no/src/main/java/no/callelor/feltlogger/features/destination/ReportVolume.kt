package no.callelor.feltlogger.features.destination

import no.callelor.feltlogger.datasources.skogdata.reportvolume.ReportVolumeArgument
import no.callelor.feltlogger.features.job.reportvolume.ReportVolumeNavigationScreen as ReportVolumeScreen

/**
 * clearEntireStack is forwarded as ScreenAction's clearBackStack and defaults to false.
 */
data class ReportVolume(val type: ReportVolumeArgument, val clearEntireStack: Boolean = false) : ScreenAction(screen = ReportVolumeScreen(type), clearBackStack = clearEntireStack)
