// Stand-in for the shortened names of the Ktor client logging plugin
// (io.ktor.client.plugins.logging): x.a() = the Logging plugin, o = LogLevel.
package io.ktor.client.d.c

import io.ktor.client.plugins.api.ClientPlugin
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.LoggingConfig

typealias o = LogLevel

object x {
    @JvmStatic
    fun a(): ClientPlugin<LoggingConfig> = Logging
}
