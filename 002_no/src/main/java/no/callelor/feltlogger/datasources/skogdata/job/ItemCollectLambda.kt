package no.callelor.feltlogger.datasources.skogdata.job

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull

/**
 * Receiver:
 * [SkogdataJobSource2]
 *
 * Provides:
 *
 * - takes the first non-null org-num and order-id
 *    of the current job and sets the current job for them
 */
internal class ItemCollectLambda(private val source: SkogdataJobSource2) {
    suspend operator fun invoke() {
        // Consecutive equal pairs are dropped, so repeated emissions of the same job are not
        // treated as new.
        val jobIds = FlowWrapper(source.currentJobFlow)
            .distinctUntilChanged()
            .firstOrNull { NonNullPredicate()(it) }
        if (jobIds != null) {
            source.setCurrentJob(jobIds.orgNum, jobIds.orderId)
        }
    }
}
