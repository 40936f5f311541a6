/*
 * Label and text value for one summary row of a volume report, such as stem count.
 */
package no.callelor.feltlogger.features.map.productionreport.uimodel

data class Info(
    val name: String,
    val value: String
)
