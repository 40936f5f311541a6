/*
 * Adapts a report collector so each value is wrapped with the organisation number, machine id and
 * ssid before being passed upstream.
 */
package no.callelor.feltlogger.controlfile

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.ControlFileReport
import no.callelor.feltlogger.core.ControlFileDb
import no.callelor.feltlogger.core.LoggedInOrgUserDb

internal class ControlFileReportsCollector<T>(private val upstream: FlowCollector<ControlFileReportsDto>, private val context : LoggedInOrgUserDb, private val machineInfo: ControlFileDb) : FlowCollector<T> {
    /**
     * Values must be ControlFileReport or null, because any other type throws ClassCastException
     * at the cast.
     */
    override suspend fun emit(value: T) {
        // Wraps each report together with the organisation and machine it belongs to
        upstream.emit(ControlFileReportsDto(context.orgNum, machineInfo.machineId, machineInfo.ssid, value as ControlFileReport?))
    }
}
