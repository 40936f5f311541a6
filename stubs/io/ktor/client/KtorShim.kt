// Stand-in for the shortened names of the Ktor client that di/ApiModule.kt calls:
// f_2.a(engine) { } = HttpClient(engine) { }.
package io.ktor.client

import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.engine.HttpClientEngineFactory

object f_2 {
    @JvmStatic
    fun <T : HttpClientEngineConfig> a(engineFactory: HttpClientEngineFactory<T>, block: HttpClientConfig<T>.() -> Unit): HttpClient =
        HttpClient(engineFactory, block)
}
