/*
 * Forwards to the wrapped collector only values that are DownloadMapOffline events; every other
 * value is dropped.
 */
package no.callelor.feltlogger.datasources.map.fetch

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.datasources.go.events.DownloadMapOffline

class FilterCollector<T>(private val delegate: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is DownloadMapOffline) delegate.emit(value)
    }
}
