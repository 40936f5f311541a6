// Stand-in for the shortened names of Ktor client plugins (io.ktor.client.plugins):
// m.a(config) { } = defaultRequest { }.
package io.ktor.client.d

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.defaultRequest

object m {
    @JvmStatic
    fun a(config: HttpClientConfig<*>, block: DefaultRequest.DefaultRequestBuilder.() -> Unit) = config.defaultRequest(block)
}
