/*
 * Decides, once per process, whether graphics blending can be used. A stored default from
 * BlendingSettings wins; without one, an empty render API triggers OS detection whose result is
 * saved, otherwise only DIRECT3D or METAL count as capable.
 */
package no.callelor.feltlogger.datasources.flow

import no.callelor.common.GraphicsBackend

private var cachedResult: Boolean? = null

fun canBlend(): Boolean {
    // Later calls return the first result without reading the default file or render API again.
    cachedResult?.let { return it }

    val result = run {
        val readBlendingDefault = BlendingSettings.readBlendingDefault()
        val defaultBlending = readBlendingDefault ?: run {
            val backend = GraphicsBackend.renderApi()
            val usesAngle = if (GraphicsBackend.renderApi().isEmpty()) {
                BlendingSettings.isBlendingSupported().also { supported ->
                    BlendingSettings.writeBlendingDefault(supported)
                }
            } else {
                backend == "DIRECT3D" || backend == "METAL"
            }
            usesAngle
        }
        defaultBlending
    }

    cachedResult = result
    return result
}

/** [canBlend] under the name the settings flows call it by. */
internal object BlendingCheck {
    fun canBlend(): Boolean = no.callelor.feltlogger.datasources.flow.canBlend()
}
