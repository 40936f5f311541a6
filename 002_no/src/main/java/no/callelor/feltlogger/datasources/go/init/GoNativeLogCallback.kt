package no.callelor.feltlogger.datasources.go.init

import no.callelor.common.Logger

/**
 * Callback implementation for Go native library log messages.
 *
 * Forwards [GONativeLib]'s log messages to the app's Logger utility, mapping log levels
 * as follows:
 * - INFO → Logger.info
 * - WARN → Logger.warn
 * - DEBUG → Logger.debug
 * - ERROR → Logger.error
 * - Other → Logger.info with level prefix
 *
 * @property bridge The [GONativeLib] initiating Log Reception, providing the log tag.
 */
class GoNativeLogCallback(
  private val bridge: GoNativeBridge
) : GoNative.LogCallback {

  /**
   * Called by the native library to log a message.
   *
   * Routes the log embedded into a Native Callback to the Logger utility corresponding log
   * level method, according to the mapping specified in the class's documentation.
   *
   * @param level The log level (INFO, WARN, DEBUG, ERROR, etc.)
   * @param message The log message content
   */
  override fun onLogMessage(level: String, message: String) {
    // Matching is exact and case-sensitive, so "info" falls to the default branch and is logged as
    // "[info] message".
    when (level) {
      "INFO" -> Logger.info(bridge.logTag, message)
      "WARN" -> Logger.warn(bridge.logTag, message)
      "DEBUG" -> Logger.debug(bridge.logTag, message)
      "ERROR" -> Logger.error(bridge.logTag, message)
      else -> Logger.info(bridge.logTag, "[$level] $message")
    }
  }
}
