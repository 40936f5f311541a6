package no.callelor.feltlogger.datasources.gateway

import kotlinx.coroutines.flow.FlowCollector

/**
 * Never forwards the value itself, so downstream only learns that something arrived, not what.
 */
class CollectorWrapper<T>(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<T> {
    // Every upstream value is reported downstream as a plain "true" signal.
    override suspend fun emit(value: T) {
        downstream.emit(true)

    }

}
