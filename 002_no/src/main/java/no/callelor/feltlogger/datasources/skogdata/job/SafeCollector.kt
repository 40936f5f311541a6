package no.callelor.feltlogger.datasources.skogdata.job

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.datasources.go.events.CollectionUpdate

/**
 * Forwards in the caller's coroutine, so a suspending downstream emit also suspends the upstream
 * producer.
 */
class SafeCollector<T>(private val collector: FlowCollector<CollectionUpdate>) : FlowCollector<T> {

    // Only CollectionUpdate values are passed on; anything else is dropped.
    override suspend fun emit(value: T) {
        if (value is CollectionUpdate)
            collector.emit(value)
    }
}
