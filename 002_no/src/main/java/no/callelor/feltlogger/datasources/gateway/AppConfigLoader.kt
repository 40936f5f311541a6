/*
 * Fetches the app configuration as JSON from the native side, decodes it and keeps it in memory.
 * loadAppConfig and getAppConfig fetch only until one load has succeeded. A failed fetch stores a
 * default config and leaves the flag unset, so the next call tries again.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.Logger
import no.callelor.feltlogger.datasources.go.dtos.FeltLoggAppConfig
import no.callelor.feltlogger.datasources.go.init.GoInitializer
import no.callelor.service.RemoteCallHelper

class AppConfigLoader(
    private val service: GoInitializer,
    private val json: JsonHolder,
) {

    /**
     * Used only as the log tag.
     */
    private val cacheKey = "FeltLoggGoAppConfig"

    /** The RPC client of the started native side, for the fetch. */
    internal fun getService() = service.getStorage()
    private var config = FeltLoggAppConfig()
    private var loaded = false

    // Falls back to the default config on any failure; only a successful load is remembered.
    private suspend fun fetchConfig(): FeltLoggAppConfig {
        return try {
            // If the result is not a String, the cast throws, and the catch below turns that into
            // the fallback config, as it does for bad JSON.
            val configJson = RemoteCallHelper.call("AppConfigJson", AppConfigJsonFetcher(this)) as String
            val appConfig = json.json.decodeFromString<FeltLoggAppConfig>(configJson)

            Logger.info(cacheKey, "App config: $appConfig")
            loaded = true
            appConfig
        } catch (e: Exception) {
            Logger.warn(cacheKey, "Failed to get app config. Using fallback", e)
            FeltLoggAppConfig()
        }.also {
            config = it
        }
    }

    suspend fun loadAppConfig(): FeltLoggAppConfig = getAppConfig()

    suspend fun getAppConfig(): FeltLoggAppConfig {
        if (!loaded) {
            fetchConfig()
        }
        return config
    }
}
