/*
 * Emits a single true into the receiving Boolean collector.
 */
package no.callelor.feltlogger.datasources.gateway

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean>.emitTrueAction() {
    emit(true)
}
