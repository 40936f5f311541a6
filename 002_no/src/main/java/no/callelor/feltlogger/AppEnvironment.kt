package no.callelor.feltlogger

/**
 * The environment the app runs against, as [AppInfo.environment] names it.
 */
object AppEnvironment {
    fun isDevelopment(): Boolean = AppInfo.environment() == "Dev"
}
