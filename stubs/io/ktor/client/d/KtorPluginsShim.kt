// Stand-in for the shortened names of Ktor client plugins (io.ktor.client.plugins):
// m.a(config) { } = defaultRequest { }; aA.a() = the HttpTimeout plugin (installed with its defaults).
package io.ktor.client.d

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.api.ClientPlugin
import io.ktor.client.plugins.defaultRequest

object m {
    @JvmStatic
    fun a(config: HttpClientConfig<*>, block: DefaultRequest.DefaultRequestBuilder.() -> Unit) = config.defaultRequest(block)
}

object aA {
    @JvmStatic
    fun a(): ClientPlugin<HttpTimeoutConfig> = HttpTimeout
}
