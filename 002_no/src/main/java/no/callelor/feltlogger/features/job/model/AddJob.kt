/*
 * Job action that carries the details of an order to add, with an optional message and two flags
 * for whether everything is produced and delivered to the road.
 */
package no.callelor.feltlogger.features.job.model

data class AddJob(
    val orderId: String,
    val orgNum: String,
    val originalSupplierName: String,
    val serviceOrderId: String,
    val connectedTradeOrderNum: String,
    val ownershipMark: String,
    val serviceItemNum: Int,
    val orderNum: Long,
    val message: String?,
    val everythingProduced: Boolean,
    val everythingDeliveredToRoad: Boolean,
) : JobAction(false)
