package no.callelor.feltlogger.datasources.gateway

import kotlinx.serialization.json.Json

class JsonHolder {
    /**
     * A single Json instance that this repository uses for all its decoding.
     */
    val json = Json {
        b(true)
        d(true)
        c(true)
    }
}
