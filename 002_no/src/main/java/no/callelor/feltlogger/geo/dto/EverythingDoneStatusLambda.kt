/*
 * Emits a single status with no assortment match and the everything-done switch enabled.
 */
package no.callelor.feltlogger.geo.dto

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun EverythingDoneStatusLambda(collector: FlowCollector<ReportStatus>) {
    collector.emit(ReportStatus(null, true))
}
