package no.callelor.feltlogger.di

import io.ktor.client.plugins.logging.Logger as HttpLogger
import no.callelor.common.Logger

/**
 * Hands the HTTP client's log lines to the program's log.
 */
class LoggingSink : HttpLogger {
    override fun log(message: String) {
        Logger.info("HttpClient", message)
    }
}
