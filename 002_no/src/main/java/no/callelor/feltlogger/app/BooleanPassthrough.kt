/*
 * Returns a suspending lambda that yields its Boolean argument unchanged.
 */
package no.callelor.feltlogger.app

fun getBooleanPassthrough(): suspend (Boolean) -> Boolean {
  return { it }
}
