/*
 * Titled breakdown of one report, with one item per assortment in DTO order.
 */
package no.callelor.feltlogger.features.map.productionreport.uimodel

data class Volume(
    val name: String,
    val volumeList: List<Item>
)
