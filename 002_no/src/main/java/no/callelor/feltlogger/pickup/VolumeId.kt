/*
 * Composite key of four strings. Equality and hashing compare all four fields.
 */
package no.callelor.feltlogger.pickup

data class VolumeId(
    val assortment: String,
    val locationId: String,
    val productLine: String,
    val connectedTradeOrderNumber: String
)
