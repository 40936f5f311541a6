/*
 * Immutable value naming an order by organization number, order id and identified role.
 */
package no.callelor.feltlogger.datasources.go.dtos

data class MapOrder(val orgNum: String, val orderId: String, val role: IdentifiedRole)
