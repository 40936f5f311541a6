package no.callelor.feltlogger.app

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.a.b

// Suspends until the init state reports ready.
fun getGoReadyWaiter(self: MainViewModel): suspend CoroutineScope.() -> Boolean {
  // Emits through the ready flow and completes once a true value passes.
  return {
    self.getInitState().readyFlow()
      .b(getBooleanPassthrough())
  }
}
