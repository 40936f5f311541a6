package no.callelor.feltlogger.datasources.skogdata.job

/**
 * Receiver:
 * [SkogdataJobSource2]
 *
 * Provides:
 * - set the current job, make it the only current one in the repository in one transaction, then
 *   fetch the order item
 */
internal class OrderRefreshLambda(
    private val source: SkogdataJobSource2,
    private val orgNum: String,
    private val orderId: String
) {
    suspend operator fun invoke() {
        // The current job is set before the transaction, so it stays set even if clearing or
        // fetching fails.
        source.setCurrentJob(orgNum, orderId)
        source.jobRepository.transaction {
            // Clearing in the same transaction as the setting means no reader sees two current
            // jobs or none in between.
            source.jobRepository.clearCurrentJob()
            source.jobRepository.setCurrentJob(orgNum, orderId)
        }
        // The fetch suspends, so it runs after the transaction, which cannot hold it.
        OrderItemLambda(source, orgNum, orderId)()
    }
}
