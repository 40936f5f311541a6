package no.callelor.feltlogger.features.settings.settings

import no.callelor.feltlogger.AppInfo

/**
 * Falls back to the bare app name when the app.version property is unset.
 */
fun formatAppVersion(): String {
    val version = System.getProperty("app.version")
    return if (version != null) "%s %s".format(AppInfo.name, version) else AppInfo.name
}

object AppVersionInfo {
    /**
     * The name the app shows in its window title and start-up lines: the name and, when packaged,
     * the version.
     */
    fun appName(): String = formatAppVersion()
}
