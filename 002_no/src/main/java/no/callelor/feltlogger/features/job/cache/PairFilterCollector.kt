/*
 * Filters each emitted job list down to jobs whose orgNum equals the key and passes their orgNum
 * and orderId pairs downstream in list order.
 */
package no.callelor.feltlogger.features.job.cache

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.core.JobDb

class PairFilterCollector<T>(
    private val downstream: FlowCollector<List<Pair<String, String>>>,
    private val key: String
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val jobs = (value as List<JobDb>).filter { it.orgNum == key }
        val pairs = jobs.map { Pair(it.orgNum, it.orderId) }
        downstream.emit(pairs)
    }
}
