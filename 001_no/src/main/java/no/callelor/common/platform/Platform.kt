package no.callelor.common.platform

/** Facts about the operating system the app runs on. */
object Platform {
    private val osName: String = System.getProperty("os.name").orEmpty().lowercase()

    fun isWindows(): Boolean = osName.startsWith("windows")

    fun isLinux(): Boolean = osName.startsWith("linux")

    /**
     * Whether the window's keyboard shortcuts (fullscreen on and off) are on. They are on unless
     * the program is started with -Dapp.shortcuts=false.
     */
    fun isShortcutEnabled(): Boolean = System.getProperty("app.shortcuts")?.toBooleanStrictOrNull() ?: true
}
