// Stand-in for the shortened name kotlinx.d.e.x.a { }: kotlinx-serialization's Json { } builder.
// The builder's short setters are in obfshim/LibKtor.kt.
package kotlinx.d.e

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

object x {
    @JvmStatic
    fun a(builderAction: JsonBuilder.() -> Unit): Json = Json(builderAction = builderAction)
}
