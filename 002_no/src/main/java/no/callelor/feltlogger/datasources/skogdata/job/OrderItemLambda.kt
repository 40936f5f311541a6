package no.callelor.feltlogger.datasources.skogdata.job

import no.callelor.feltlogger.datasources.db.ColumnAdapters

/**
 * Receiver:
 * [SkogdataJobSource2]
 *
 * Params:
 * - orgNum, orderId: order identification
 *
 * Outcome:
 * - retrieve order item
 * - insert data into local job repository
 */
internal class OrderItemLambda(
    private val source: SkogdataJobSource2,
    private val orgNum: String,
    private val orderId: String
) {
    suspend operator fun invoke() = run {
        val searchResultDTO = source.orderApi.searchOrderItem(orgNum, orderId)
        val job = searchResultDTO.orderItem

        source.jobRepository
            .insertJob(
                job.owner.name,
                job.title,
                job.description,
                ColumnAdapters.jobCategoryAdapter().decode(job.typeId),
                job.number,
                job.note,
                job.owner.id,
                searchResultDTO.order.id,
                searchResultDTO.order.number,
                orgNum,
                orderId
            )

    }
}
