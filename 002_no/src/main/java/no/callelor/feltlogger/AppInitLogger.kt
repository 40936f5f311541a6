/*
 * Writes one info-level startup record through the log data source, with the formatted app version
 * and the render API name.
 */
package no.callelor.feltlogger

import no.callelor.common.GraphicsBackend
import no.callelor.feltlogger.features.settings.settings.formatAppVersion
import no.callelor.library.logging.LogDataSource
import no.callelor.library.logging.LogLevel

fun AppInitLogger(logDataSource: Lazy<LogDataSource>) {
    // Reading value creates the lazy source here if it does not exist yet.
    val logger = logDataSource.value
    logger.log(
        level = LogLevel.Info.ordinal,
        tag = "APP_INIT",
        msg = "<-- Application and logger started: ${formatAppVersion()}. Render api: ${GraphicsBackend.renderApi}) -->",
    )
}
