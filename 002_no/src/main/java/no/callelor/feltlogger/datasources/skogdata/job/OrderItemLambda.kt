/*
 * Fetches the order item for one order through the source's order API and writes its fields into
 * that order's row in the job repository.
 */
package no.callelor.feltlogger.datasources.skogdata.job

import no.callelor.feltlogger.datasources.adapters.forwardStateConverter

/**
 * Receiver:
 * [SkogdataJobSource2]
 *
 * Params:
 * - orgNum, orderId: order identification
 *
 * Outcome:
 * - retrieve order item
 * - update the order's row in the local job repository with it
 */
internal class OrderItemLambda(
    private val source: SkogdataJobSource2,
    private val orgNum: String,
    private val orderId: String
) {
    suspend operator fun invoke() = run {
        // A missing search result makes error throw an IllegalStateException, so the repository is
        // not updated for that order.
        val searchResultDTO = source.orderApi.searchOrderItem(orgNum, orderId)
            ?: error("No order item for order $orderId of $orgNum")
        val job = searchResultDTO.contractorOrder

        // The trailing orgNum and orderId select the row, and the value updateJob returns becomes
        // the result of invoke.
        source.jobRepository
            .updateJob(
                job.order.message,
                job.everythingDeliveredToRoad,
                job.everythingProduced,
                forwardStateConverter.decode(job.serviceItemNum.toLong()),
                job.ownershipMark,
                job.serviceOrderId,
                job.order.orderNum,
                searchResultDTO.contractorOrderSearchResult.connectedTradeOrderNum,
                searchResultDTO.contractorOrderSearchResult.originalSupplierName,
                orgNum,
                orderId
            )

    }
}
