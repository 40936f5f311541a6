/*
 * Starts and stops the native service. Each method sends an empty request under its command name
 * through the initializer's storage client, inside runOperation, and returns the decoded
 * CommandResponse.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.CommandResponse
import no.callelor.common.EmptyRequest
import no.callelor.feltlogger.datasources.go.init.GoInitializer
import no.callelor.service.runOperation

class GoServiceController internal constructor(private val initializer: GoInitializer) {
    suspend fun start(): CommandResponse = runOperation("Start") {
        val cr = initializer.storage.callRemote(
            "Start",
            EmptyRequest(),
            EmptyRequest.ADAPTER,
            CommandResponse.ADAPTER
        )
        cr
    }

    /**
     * Same as start except for the "Stop" command name; nothing here enforces calling start first.
     */
    suspend fun stop(): CommandResponse = runOperation("Stop") {
        val cr = initializer.storage.callRemote(
            "Stop",
            EmptyRequest(),
            EmptyRequest.ADAPTER,
            CommandResponse.ADAPTER
        )
        cr
    }
}
