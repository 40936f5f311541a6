package no.callelor.feltlogger.credentials

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.datasources.auth.LoginStateIdle

// Passes on every value except the idle login state.
class FilterCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Dropped values are never emitted, so downstream collectors see no idle state at all.
        if (value !is LoginStateIdle)
            downstream.emit(value)
    }
}
