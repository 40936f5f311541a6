package no.callelor.feltlogger.datasources.gateway

import kotlinx.serialization.json.Json
import obfshim.*

class JsonHolder {
    /**
     * A single Json instance that this repository uses for all its decoding.
     */
    val json = Json {
        b(true)
        d(true)
        c(true)
    }

    /** The same Json instance, for callers that ask for it by a getter. */
    @JvmName("jsonInstance")
    fun getJson(): Json = json
}
