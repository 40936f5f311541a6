package no.callelor.feltlogger.datasources.skogdata.job

/**
 * Receiver:
 * [SkogdataJobSource2]
 *
 * Provides:
 * - set the current job, then clear the repository and fetch the order item in one transaction
 */
internal class OrderRefreshLambda(
    private val source: SkogdataJobSource2,
    private val orgNum: String,
    private val orderId: String
) {
    suspend operator fun invoke() {
        // The current job is set before the transaction, so it stays set even if clearing or
        // fetching inside the transaction fails.
        source.setCurrentJobFor(orgNum, orderId)
        source.jobRepository.transaction {
            // Clearing inside the same transaction as the fetch means a failed fetch need not
            // leave an empty repository.
            source.jobRepository.clear()
            source.jobRepository.fetchOrderItem(orgNum, orderId)
        }
    }
}
