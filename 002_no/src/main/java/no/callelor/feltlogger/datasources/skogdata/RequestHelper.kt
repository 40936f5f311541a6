/*
 * Wraps a fetch operation in a flow that can first emit a cached value, dated with when it was
 * cached and flagged with the current online state. It then runs the fetch and emits the fresh
 * value with remote metadata. createFlow drives this: it calls the optional cache step and then
 * fetchAndEmit inside one try block. Any exception from either step becomes a final ErrorResult,
 * logged unless it is a cancellation.
 */
package no.callelor.feltlogger.datasources.skogdata

import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import no.callelor.common.Logger
import no.callelor.common.model.ErrorResult
import no.callelor.common.model.RemoteMeta
import no.callelor.common.model.Result2
import no.callelor.common.model.SuccessResult
import no.callelor.common.model.ViewMetaDated
import no.callelor.library.feature.common.CancellationUtils
import no.callelor.library.feature.common.datasource.FeatureDataSource

class RequestHelper(
    internal val datasource: FeatureDataSource
) {
    internal val tag: String = "RequestHelper"

    /**
     * The cache step runs only when includeCached is true and getCached returns non-null. onCached
     * sees the value before it is emitted.
     */
    fun <T> createFlow(
        logMessage: String,
        includeCached: Boolean,
        fetch: suspend () -> T,
        onFetched: suspend (T) -> Unit,
        getCached: suspend () -> CacheFetchResult<T>?,
        onCached: suspend (T) -> Unit = {}
    ): Flow<Result2<T>> = flow {
        try {
            // Emit local results
            if (includeCached) {
                getCached()?.let {
                    onCached(it.cacheValue)

                    // Emit the cached value dated with when it was fetched
                    emitDated(it.cacheValue, it.cacheFetched, datasource.isOnline())
                }
            }

            // The fetch runs whether or not a cached value was emitted. If it throws, a cached
            // value already sent stays with the collector and an ErrorResult follows it.
            fetchAndEmit(fetch, onFetched, logMessage)
        } catch (e: Exception) {
            if (!CancellationUtils.isCancellation(e)) {
                Logger.d(tag, "Failed to fetch", e)
            }
            emit(ErrorResult(e))
        }
    }

    private suspend fun <T> FlowCollector<Result2<T>>.emitDated(
        localReport: T,
        localVersion: Date,
        online: Boolean
    ) {
        emit(
            SuccessResult(
                localReport,
                ViewMetaDated(
                    localVersion,
                    online
                )
            )
        )
    }

    private suspend fun <T> FlowCollector<Result2<T>>.fetchAndEmit(
        fetch: suspend () -> T,
        onFetched: suspend (T) -> Unit,
        message: String
    ) {
        val fetched = fetch()
        // onFetched runs before the emit, so if it throws, the fetched value is never emitted and
        // createFlow emits an ErrorResult instead.
        onFetched(fetched)

        Logger.b(tag, message)
        emit(SuccessResult(fetched, RemoteMeta))
    }
}
