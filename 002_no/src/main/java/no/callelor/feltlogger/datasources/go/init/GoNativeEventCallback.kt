package no.callelor.feltlogger.datasources.go.init

import com.squareup.wire.ProtoAdapter
import java.util.Base64
import kotlinx.coroutines.launch
import no.callelor.common.Logger
import no.callelor.common.PbCallback
import obfshim.*

/**
 * Callback implementation for Go native library events.
 *
 * Receives base64-encoded protobuf-serialized [PbCallback] messages, decodes and parses them.
 * Eventually, delegates processing to [PbCallbackDispatch] in a coroutine launched from the
 * bridge's scope.
 *
 * @property bridge The parent [GONativeLib] providing the scope for processing;
 * also serves as the source of the log tag for error messages.
 */
class GoNativeEventCallback(
  private val bridge: GoNativeBridge
) : GoNative.EventCallback {

  /**
   * Called by the native library when an event occurs.
   *
   * Decodes the Base64-encoded callback and dispatches it for processing within
   * the bridge's coroutine scope.
   *
   * @param eventData Base64-encoded PbCallback message
   */
  override fun onEvent(eventData: String) {
    try {
      // Invalid Base64 or protobuf throws here and is only logged, so a malformed event is dropped
      // and never reaches the dispatcher.
      val bytes = Base64.getDecoder().decode(eventData)
      val parser: ProtoAdapter<PbCallback> = PbCallback.parser
      val callback: PbCallback = parser.a(bytes)
      // Parsing happens on the native calling thread; only dispatch is moved into the bridge's
      // scope, so events stop being processed once that scope is cancelled.
      bridge.scope.launch {
        PbCallbackDispatch(bridge.owner, callback)()
      }
    } catch (e: Exception) {
      Logger.error(bridge.logTag, "Failed to process event callback: ${e.message}")
    }
  }
}
