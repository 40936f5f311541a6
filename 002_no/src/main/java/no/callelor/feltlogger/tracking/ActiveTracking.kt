package no.callelor.feltlogger.tracking

/**
 * Holds the order and collection that new track points belong to.
 */
data class ActiveTracking(
    val orgNum: String,
    val orderId: String,
    val collectionName: String,
    val collectionTemplate: String,
    val saveImmediately: Boolean
) : TrackingStatus() {
    /** The organisation number under the name the tracking session uses. */
    val orgId: String get() = orgNum
}
