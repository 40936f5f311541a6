/*
 * Builds a handler that forwards each elevation update to the status tracker. For position
 * failures it also shows a message picked by failure reason, and it keeps the last message in the
 * machine-id field.
 */
package no.callelor.feltlogger.app

import no.callelor.common.model.location.ElevationUpdate
import no.callelor.common.model.location.FailureReason
import no.callelor.common.model.location.PositionFailure

fun getGnssStatusHandler(self: MainViewModel): suspend (ElevationUpdate) -> Unit {
  return handler@{ update ->
    self.getStatusTracker().report(update)
    when (update) {
      is PositionFailure -> {
        val text: String? = when (update.reason) {
          FailureReason.ConnectionError -> self.getContext().getTitle()
          FailureReason.NoFix -> self.getContext().getButtonLabel()
          FailureReason.ReadError -> self.getContext().getSubtitle()
          FailureReason.UnknownError -> self.getContext().getFooterText()
          else -> null
        }
        // Only report a message when it differs from the last one shown
        if (text == null || text == self.getMachineId()) {
          self.setMachineId(text)
          return@handler
        }
        if (update.reason == FailureReason.NoFix) {
          self.getConfig().showStatus(text)
        } else {
          val message = self.getContext().formatMessage(text)
          self.getConfig().showError(message)
        }
        self.setMachineId(text)
      }

      else -> {
        // A non-failure update clears the stored text, so the next failure is shown again.
        self.setMachineId(null)
      }
    }
  }
}
