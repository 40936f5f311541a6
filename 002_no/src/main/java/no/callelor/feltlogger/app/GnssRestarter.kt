/*
 * Builds a coroutine body that waits 10 seconds, then restarts the timer's location stream on the
 * serial and port held by the given outcome.
 */
package no.callelor.feltlogger.app

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import no.callelor.common.Logger
import no.callelor.library.serial.connection.state.ErrorOutcome

fun getGnssRestarter(
  self: MainViewModel,
  machineSerialGNSSSettingDto: ErrorOutcome
): suspend CoroutineScope.() -> Unit {
  return {
    delay(10000L)
    Logger.info(self.tag, "Restarting location stream")
    self.getTimer()
      .restart(machineSerialGNSSSettingDto.serial, machineSerialGNSSSettingDto.port)
  }
}
