package no.callelor.feltlogger.datasources.skogdata

import java.util.Date
import kotlinx.coroutines.flow.Flow
import no.callelor.common.model.Result2

/**
 * The request flow of the key figures: [dbRead] reads the stored copy and [fetcher] asks the
 * service again. The stored copy comes first, dated with [updated] of the value, unless
 * [autoRefresh] is set (a retry), which goes to the service only.
 */
fun <T> RequestHelper.createFlow(
    logTag: String,
    autoRefresh: Boolean,
    fetcher: suspend () -> T,
    updated: suspend (T) -> Date,
    dbRead: suspend () -> T
): Flow<Result2<T>> = createFlow(
    logMessage = logTag,
    includeCached = !autoRefresh,
    fetch = fetcher,
    onFetched = {},
    getCached = {
        val cached = dbRead()
        CacheFetchResult(cached, updated(cached))
    }
)
