// Stand-in for the shortened name io.ktor.c.a.a.a.a(config, json): ktor-serialization-kotlinx-json's
// json(json), registering kotlinx JSON for application/json bodies.
package io.ktor.c.a.a

import io.ktor.serialization.Configuration
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

object a {
    @JvmStatic
    fun a(config: Configuration, json: Json) = config.json(json)
}
