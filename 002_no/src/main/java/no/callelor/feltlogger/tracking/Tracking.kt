package no.callelor.feltlogger.tracking

/**
 * Holds the order and collection that new track points belong to.
 */
data class Tracking(
    val orgNum: String,
    val orderId: String,
    val collectionName: String,
    val collectionTemplate: String,
    val saveImmediately: Boolean
) : TrackingStatus()
