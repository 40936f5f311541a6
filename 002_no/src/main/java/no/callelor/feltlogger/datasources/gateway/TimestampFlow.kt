/*
 * Cold flow that emits the current time in milliseconds for each upstream update, through a new
 * TimestampCollector per collect.
 */
package no.callelor.feltlogger.datasources.gateway

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TimestampFlow(private val upstream: Flow<Any, >): Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect(TimestampCollector(collector))
    }
}
