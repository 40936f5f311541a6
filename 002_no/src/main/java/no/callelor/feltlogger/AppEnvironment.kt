package no.callelor.feltlogger

/**
 * The environment the app runs against, as [AppInfo.environment] names it.
 */
object AppEnvironment {
    fun isDevelopment(): Boolean = AppInfo.environment() == "Dev"

    /** The release type the native side is started with: "debug" for an unpackaged run, else "release". */
    fun filePath(): String = if (AppInfo.isDebug()) "debug" else "release"

    /** The environment the native side is started against ("Dev", "Prod", ...). */
    fun featureUrl(): String = AppInfo.environment()
}
