/*
 * Emits a placeholder at once, then the API's user id, or "N/A" when fetching it throws any
 * exception.
 */
package no.callelor.feltlogger.datasources.auth

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.Logger
import no.callelor.library.feature.common.CancellationUtils

internal class FetchUserIdLambda(private val dataSource: UserDataSource) {

    suspend operator fun invoke(collector: FlowCollector<String>) {
        collector.emit("")  // First empty string until userId is fetched
        try {
            val userId = dataSource.api.userId()
            collector.emit(userId)
        } catch (ex: Exception) {
            // Cancellations skip the debug log; every other failure is logged before the fallback.
            if (!CancellationUtils.isCancellation(ex)) {
                Logger.d(dataSource.logTag, "Go failed to provide user id", ex)
            }
            collector.emit("N/A")
        }
    }

}
