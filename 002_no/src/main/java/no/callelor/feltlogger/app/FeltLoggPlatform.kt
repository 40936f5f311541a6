package no.callelor.feltlogger.app

import no.callelor.feltlogger.AppInfo

/**
 * What the main content needs to know about this run: whether it runs against production
 * ([AppInfo.environment] "Prod") and whether it is a packaged release build (an app.version
 * property is set).
 */
class FeltLoggPlatform(
    val isProduction: Boolean = AppInfo.environment() == "Prod",
    val isReleaseBuild: Boolean = !AppInfo.isDebug(),
)
