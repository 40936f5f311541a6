/*
 * Sends a language code to the native side as a CurrentOrgResponse, under "SetLanguage".
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.CommandResponse
import no.callelor.common.CurrentOrgResponse
import no.callelor.common.Logger

suspend fun AppConfigService.setLanguageLambda(languageCode: String): Any = try {
    client.storage.callRemote(
        "SetLanguage",
        CurrentOrgResponse(languageCode),
        CurrentOrgResponse.ADAPTER,
        CommandResponse.ADAPTER
    )
} catch (e: kotlin.Exception) {
    // Exceptions are logged, not rethrown, so the result is then the logger call's value.
    Logger.e(configName, "Failed to set language")
}
