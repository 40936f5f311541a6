/*
 * Builds a report status from the role: harvesters get the last harvest report, forwarders the
 * last shipped report, and an unset role or missing view model gives no match.
 */
package no.callelor.feltlogger.geo.dto

import no.callelor.feltlogger.datasources.adapters.model.HarvestRole
import no.callelor.feltlogger.keyfigures.VolumeReportViewModel

internal fun ReportStatusLambda(
    role: HarvestRole,
    vrvm: VolumeReportViewModel?,
    canSwitchEverythingDone: Boolean
): ReportStatus {
    val reportToShow = when (role) {
        HarvestRole.Harvester -> vrvm?.lastHarvestReport
        HarvestRole.Forwarder -> vrvm?.lastShippedReport
        HarvestRole.NotSet -> null
    }
    return ReportStatus(reportToShow, canSwitchEverythingDone)
}
