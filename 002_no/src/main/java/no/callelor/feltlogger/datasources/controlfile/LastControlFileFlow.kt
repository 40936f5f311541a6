/*
 * Exposes LastControlFileFetch as a cold inner flow whose single emission goes to the caller's
 * collector.
 */
package no.callelor.feltlogger.datasources.controlfile

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import no.callelor.common.ControlFileReport

internal class LastControlFileFlow(
    private val controlFileDataSource: ControlFileDataSource,
    private val orgNum: String,
    private val machineId: String,
) {
    suspend operator fun FlowCollector<ControlFileReport?>.invoke(attempt: Int) {
        // Each call builds a new fetch, so every invocation queries the store again rather than
        // reusing an earlier result.
        emitAll(flow { with(LastControlFileFetch(controlFileDataSource, orgNum, machineId)) { invoke() } })
    }
}
