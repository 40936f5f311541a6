package no.callelor.common.platform

/** How the main window behaves in fullscreen on this operating system. */
object PlatformWindowOptions {
    /**
     * On Windows a fullscreen window still shows its title bar unless it is undecorated.
     */
    fun undecoratedInFullscreen(): Boolean = Platform.isWindows()

    /**
     * A shown window cannot change its decoration, so it is recreated whenever fullscreen changes
     * its decoration. On Linux a window set to Maximized stays the screen's fullscreen window, so
     * leaving fullscreen there takes a new window too.
     */
    fun recreateOnFullscreenChange(): Boolean = undecoratedInFullscreen() || Platform.isLinux()
}
