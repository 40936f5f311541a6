/*
 * Map production report state, holding selection and total reports, either null when its data is
 * missing.
 */
package no.callelor.feltlogger.features.map.productionreport.uimodel

data class MapProductionReportUiModel(
    val volumeReportSelection: VolumeReport?,
    val volumeReportTotal: VolumeReport?,
)
