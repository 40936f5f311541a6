package no.callelor.feltlogger.datasources.skogdata

import java.util.Date
import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.Logger
import no.callelor.common.model.DataResult
import no.callelor.common.model.RemoteMeta
import no.callelor.common.model.SuccessResult
import no.callelor.common.model.ViewMetaDated

/**
 * An entry as [cachedFetch] emits it: the entry, when it was fetched from the source ([date]), and
 * whether a newer one is being fetched from the web after it ([needsUpdate]).
 */
data class DatedEntry<out T>(
    val entry: T,
    val date: Date,
    val needsUpdate: Boolean,
)

/**
 * Emits [entry], fetched from the source at [date], as a success dated with that time; [needsUpdate]
 * tells the collector that a web result is to follow.
 */
internal suspend fun <T> RequestHelper.emitDated(
    collector: FlowCollector<DataResult<DatedEntry<T>>>,
    entry: T,
    date: Date,
    needsUpdate: Boolean,
) {
    collector.emit(SuccessResult(DatedEntry(entry, date, needsUpdate), ViewMetaDated(date, needsUpdate)))
}

/**
 * Loads the entry from the web, puts it in the local cache with the time it was fetched (when a
 * [saveToCache] is given) and emits it as fresh. A web request that brings no entry fails, as does a
 * failing save: the entry is emitted only once it is cached.
 */
internal suspend fun <CacheEntry, WebEntry : CacheEntry> RequestHelper.fetchAndEmitEntry(
    collector: FlowCollector<DataResult<DatedEntry<CacheEntry>>>,
    webRequest: suspend () -> WebEntry?,
    saveToCache: (suspend (WebEntry, Date) -> Unit)?,
    message: String,
) {
    val webEntry = webRequest() ?: throw NoSuchElementException("No entry from the web: $message")
    val fetched = Date()
    saveToCache?.invoke(webEntry, fetched)

    Logger.b(tag, message)
    collector.emit(SuccessResult(DatedEntry<CacheEntry>(webEntry, fetched, needsUpdate = false), RemoteMeta))
}
