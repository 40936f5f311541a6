// Stand-in for the shortened member names of the Ktor client and of kotlinx-serialization's
// JsonBuilder, as di/ApiModule.kt calls them inside its builder blocks.
package obfshim

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.LoggingConfig
import kotlinx.serialization.json.JsonBuilder

/** HttpClientConfig.install(plugin) { configure }. */
fun <B : Any, P : Any> HttpClientConfig<*>.a(plugin: HttpClientPlugin<B, P>, configure: B.() -> Unit = {}) =
    install(plugin, configure)

/** HttpClient.config { }: a copy of the client with more configuration. */
fun HttpClient.a(block: HttpClientConfig<*>.() -> Unit): HttpClient = config(block)

/** LoggingConfig.logger = logger. */
fun LoggingConfig.a(logger: Logger) {
    this.logger = logger
}

/** LoggingConfig.level = level. */
fun LoggingConfig.a(level: LogLevel) {
    this.level = level
}

/** DefaultRequestBuilder.url(urlString). */
fun DefaultRequest.DefaultRequestBuilder.a(urlString: String) = url(urlString)

/** JsonBuilder.ignoreUnknownKeys = value. */
fun JsonBuilder.b(value: Boolean) {
    ignoreUnknownKeys = value
}

/** JsonBuilder.isLenient = value. */
fun JsonBuilder.c(value: Boolean) {
    isLenient = value
}

/** JsonBuilder.prettyPrint = value. */
fun JsonBuilder.d(value: Boolean) {
    prettyPrint = value
}
