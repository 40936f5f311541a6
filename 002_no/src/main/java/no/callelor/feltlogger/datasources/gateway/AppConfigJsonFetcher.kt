/*
 * Wraps one remote call as a suspend function with no arguments, so callers can hold it as a plain
 * () -> String and invoke it to get the configuration.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.EmptyRequest
import no.callelor.common.JsonStringResult

class AppConfigJsonFetcher(
    private val remote: AppConfigLoader
) : suspend () -> String {

    /**
     * Fetches the app configuration as a JSON string.
     */
    override suspend operator fun invoke(): String {
        // Unlike the gateway services, this call is not routed through RemoteCallHelper, and only
        // the json field of the result is returned.
        return remote.getService().callRemote(
            "AppConfigJson",
            EmptyRequest(),
            EmptyRequest.ADAPTER,
            JsonStringResult.ADAPTER
        ).json
    }
}
