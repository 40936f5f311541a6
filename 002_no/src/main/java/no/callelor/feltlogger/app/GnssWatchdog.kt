/*
 * Builds a loop that polls every 5 seconds for stalled receiver events and restarts the timer on
 * the given serial and port. lastEventAtMs is shared with the caller, and the view model's counter
 * holds the last restart time.
 */
package no.callelor.feltlogger.app

import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import no.callelor.common.Logger
import no.callelor.library.serial.connection.state.ErrorOutcome

// Restarts the receiver when no event arrived for 15 s, at most once every 30 s.
fun getGnssWatchdog(
  self: MainViewModel,
  lastEventAtMs: AtomicLong,
  machineSerialGNSSSettingDto: ErrorOutcome
): suspend CoroutineScope.() -> Unit {
  return {
    while (isActive) {
      delay(5000L)
      val now = System.currentTimeMillis()
      val idle = now - lastEventAtMs.get()
      val sinceRestart = now - self.getCounter().get()
      // With 5 s polling, a stall is caught 15 to 20 s after the last event.
      if (idle > 15000L && sinceRestart > 30000L) {
        Logger.warn(
          self.tag,
          "No machine GNSS event in ${idle}ms — restarting receiver on ${machineSerialGNSSSettingDto.serial}@${machineSerialGNSSSettingDto.port}"
        )
        self.getCounter().set(now)
        // Resetting the event time gives the restarted receiver a fresh 15 s before it counts as
        // idle.
        lastEventAtMs.set(now)
        self.getTimer().restart(machineSerialGNSSSettingDto.serial, machineSerialGNSSSettingDto.port)
      }
    }
  }
}
