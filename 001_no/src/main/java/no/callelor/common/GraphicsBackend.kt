package no.callelor.common

/**
 * The render API the window draws with (OpenGL, DirectX, Metal, software, ...), recorded by the
 * start-up once the window exists so logs and support info can name it. Empty until then.
 */
object GraphicsBackend {
    var renderApi: String = ""

    fun renderApi(): String = renderApi

    fun name(): String = renderApi.ifEmpty { "Unknown" }
}
