/*
 * Pairs a machine's latest report, possibly null, with its organisation number, machine id and
 * ssid.
 */
package no.callelor.feltlogger.controlfile

import no.callelor.common.ControlFileReport

data class ControlFileReportsDto(
    val orgNum: String,
    val machineId: String,
    val ssid: String,
    val latestControlFileReportForMachine: ControlFileReport?
)
