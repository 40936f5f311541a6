/*
 * Fetches logins through the remote "GetPBSdLogins" call with an empty request and returns the
 * decoded SdLoginsResponse.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.EmptyRequest
import no.callelor.common.Logger
import no.callelor.common.SdLoginsResponse

internal suspend fun GoAdminSettingImpl.fetchSdLogins(): SdLoginsResponse =
    client.remote
        .callRemote(
            "GetPBSdLogins",
            EmptyRequest(),
            EmptyRequest.TYPE,
            SdLoginsResponse.TYPE
        ).also {
            // The response is logged at debug level and then returned unchanged.
            Logger.d(logTag, "Skogdata logins: $it")
        }
