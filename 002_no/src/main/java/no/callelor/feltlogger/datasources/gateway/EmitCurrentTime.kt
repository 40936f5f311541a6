/*
 * Emits the current wall-clock time, in milliseconds since the epoch, to the collector.
 */
package no.callelor.feltlogger.datasources.gateway

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Long>.emitCurrentTime() {
    emit(System.currentTimeMillis())
}
