/*
 * Event carrying an order and org number, which the processor hands to the warm-up cache.
 */
package no.callelor.feltlogger.tracker

data class WarmUpAssignmentEvent(
    val orderId: String,
    val orgNum: String
): WorkerEvent() {
    override fun toString(): String {
        return "WorkerWarmUpAssignment(orderId=$orderId, orgNum=$orgNum)"
    }
}
