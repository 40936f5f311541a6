// Stand-in for the shortened name of the Ktor client content-negotiation plugin:
// e.b() = the ContentNegotiation plugin.
package io.ktor.client.d.b

import io.ktor.client.plugins.api.ClientPlugin
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig

object e {
    @JvmStatic
    fun b(): ClientPlugin<ContentNegotiationConfig> = ContentNegotiation
}
