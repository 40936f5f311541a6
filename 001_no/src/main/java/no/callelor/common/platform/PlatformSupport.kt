package no.callelor.common.platform

import java.awt.GraphicsEnvironment

/**
 * Whether this machine can show the program full screen: it needs a display to draw on.
 */
fun isPlatformSupported(): Boolean = !GraphicsEnvironment.isHeadless()
