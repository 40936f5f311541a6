/*
 * One report: its assortment volume breakdown plus its summary info rows.
 */
package no.callelor.feltlogger.features.map.productionreport.uimodel

data class VolumeReport(
    val volume: Volume,
    val infoList: List<Info>
)
