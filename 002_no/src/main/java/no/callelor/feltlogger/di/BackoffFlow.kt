/*
 * Presents an Int flow as a Long flow. Each collect call collects upstream afresh, passing every
 * Int through a new BackoffCollector that wraps the caller's collector.
 */
package no.callelor.feltlogger.di

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BackoffFlow(private val upstream: Flow<Int>) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect(BackoffCollector(collector))
    }
}
