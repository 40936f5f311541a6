/*
 * Label and formatted volume text for one assortment line in a report.
 */
package no.callelor.feltlogger.features.map.productionreport.uimodel

data class Item(
    val name: String,
    val value: String
)
