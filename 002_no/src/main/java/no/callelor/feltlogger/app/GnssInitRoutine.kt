/*
 * Builds a coroutine body that waits up to 60 seconds for the Go-ready signal from
 * getGoReadyWaiter. Once the signal arrives, it passes the timer's observed stream through
 * gnssTimerTransform into the GNSS status handler.
 */
package no.callelor.feltlogger.app

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.a.a
import kotlinx.coroutines.a.c
import obfshim.a
import no.callelor.common.Logger

fun getGnssInitRoutine(self: MainViewModel): suspend CoroutineScope.() -> Unit {
  return init@{
    try {
      Logger.info(self.tag, "Waiting for Go init before starting GNSS receiver...")
      withTimeout(60000L, getGoReadyWaiter(self))
      Logger.info(self.tag, "Go initialized, proceeding with GNSS receiver setup")
    } catch (e: TimeoutCancellationException) {
      Logger.error(
        self.tag,
        "Go initialization timed out after 60 seconds. GNSS receiver will not start."
      )
      // On timeout the stream is never subscribed, so no status updates reach the handler.
      return@init
    }
    self.getTimer().observe().c(self.gnssTimerTransform()).a(getGnssStatusHandler(self))
  }
}
