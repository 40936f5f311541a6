package no.callelor.feltlogger.datasources.skogdata.auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the Logout events of the upstream flow.
class WrappingFlow (private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // Each upstream value goes through FilteringCollector, so non-Logout values are dropped
        // and never reach the collector.
        upstream.collect(FilteringCollector(collector))
    }
}
