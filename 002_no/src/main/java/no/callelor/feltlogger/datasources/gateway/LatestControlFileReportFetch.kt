/*
 * Fetches the latest control-file report for one machine in an organisation, sending both
 * identifiers in a single request and returning the decoded report as is. Each invoke issues a new
 * call.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.ControlFileReport
import no.callelor.common.LatestReportRequest

internal class LatestControlFileReportFetch(
    private val repository: ControlFileRepository,
    private val orgNum: String,
    private val machineId: String
) : suspend () -> ControlFileReport {
    override suspend operator fun invoke(): ControlFileReport {
        val c = repository.dataSource.remote
        val r = LatestReportRequest(orgNum, machineId)
        return c.callRemote("GetLatestControlFileReportForMachine", r, LatestReportRequest.ADAPTER, ControlFileReport.ADAPTER)
    }
}
