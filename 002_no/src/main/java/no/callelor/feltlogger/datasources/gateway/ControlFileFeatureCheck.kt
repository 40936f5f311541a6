/*
 * Asks the remote side whether the control-file feature is on for one organisation number, and
 * unwraps the boolean from the reply. Each invoke makes a fresh call.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.BoolMessage
import no.callelor.common.OrgNumRequest

internal class ControlFileFeatureCheck(
    private val repository: ControlFileRepository,
    private val orgNum: String
) : suspend () -> Boolean {
    override suspend operator fun invoke(): Boolean {
        val c = repository.dataSource.remote
        val r = OrgNumRequest(orgNum)
        val x = c.callRemote("IsControlFileFeatureEnabled", r, OrgNumRequest.ADAPTER, BoolMessage.ADAPTER)
        return x.value
    }
}
