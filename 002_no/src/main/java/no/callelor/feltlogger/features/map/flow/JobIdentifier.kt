package no.callelor.feltlogger.features.map.flow

/**
 * Data class equality treats jobs with equal org number and order id as equal.
 */
data class JobIdentifier(
    val orgNum: String,
    val orderId: String,
)
