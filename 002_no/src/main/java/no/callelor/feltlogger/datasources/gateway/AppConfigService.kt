package no.callelor.feltlogger.datasources.gateway

import no.callelor.feltlogger.datasources.go.init.GoInitializer
import no.callelor.service.RemoteCallHelper

/**
 * Holds the client that the language update call uses.
 */
class AppConfigService(internal val client: GoInitializer) {
    // Log tag used by the calls made through this service
    internal val configName: String = "FeltLoggGoAppConfig"

    /**
     * The result type is inferred from the helper's result for the language update.
     */
    suspend fun setLanguage(language: String) =
        RemoteCallHelper.call(remoteName = "SetLanguage") {
            LanguageUpdate(this@AppConfigService, language)()
        }
}
