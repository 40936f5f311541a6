/*
 * Saves a box: checks the session, maps the three role flags to one DeviceRole, builds a DeviceDto
 * and sends it to "SavePBBox".
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.CommandResponse
import no.callelor.common.DeviceDto
import no.callelor.common.DeviceRole
import no.callelor.common.Logger

internal suspend fun GoAdminSettingImpl.saveBox(
    ssid: String,
    alias: String,
    password: String,
    orgNum: String,
    combi: Boolean,
    harvester: Boolean,
    forwarder: Boolean
) {
    verifySession()
    // Priority is combi, then harvester, then forwarder, and combi when no flag is set; for
    // example, harvester=true and forwarder=true gives harvester.
    val role =
        if (combi) {
            DeviceRole.combi
        } else {
            if (harvester) {
                DeviceRole.harvester
            } else {
                if (forwarder) {
                    DeviceRole.forwarder
                } else {
                    DeviceRole.combi
                }
            }
        }
    val box = DeviceDto(ssid, alias, password, orgNum = orgNum, role = role)
    // The password is left out of this log line.
    Logger.d(logTag, "Save box ssid=$ssid alias=$alias orgNum=$orgNum role=$role")
    // The returned CommandResponse is not examined.
    client.remote
        .callRemote(
            "SavePBBox",
            box,
            DeviceDto.TYPE,
            CommandResponse.TYPE
        )
}
