package no.callelor.feltlogger.features.map.flow

/**
 * updateRequested is private but still counts in equals and hashCode.
 */
data class JustJob(
    val orgNum: String,
    val orderId: String,
    private val updateRequested: Int
)
