package no.callelor.feltlogger.datasources.go.init

import com.squareup.wire.ProtoAdapter
import java.util.Base64
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import no.callelor.common.Logger
import no.callelor.common.PbLocation
import obfshim.*

/**
 * Callback implementation for Go native library location events.
 *
 * Receives base64-encoded protobuf-serialized [PbLocation] messages, decodes and parses them.
 * Eventually, delegates processing to [LocationSendDispatch] in a coroutine launched from the
 * [GlobalScope], with Log source the [bridge]'s instance property.
 *
 * @property bridge The [GONativeLib] that initialized Location Reception, providing the source of
 * log tag for error messages.
 */
class GoNativeLocationCallback(
  private val bridge: GoNativeBridge
) : GoNative.LocationCallback {

  /**
   * Called by the native library when a location event occurs.
   *
   * Decodes the Base64-encoded callback and dispatches it to the GlobalScope. Possible deserialization errors
   * logged with [bridge]'s log tag.
   *
   * @param locationData Base64-encoded [PbLocation] message
   */
  override fun onEvent(locationData: String) {
    try {
      // Decoding and parsing errors are logged with the bridge's tag and the location is dropped.
      val bytes = Base64.getDecoder().decode(locationData)
      val parser: ProtoAdapter<PbLocation> = PbLocation.parser
      val location: PbLocation = parser.a(bytes)
      // Unstructured postage of PbLocation for further treatment
      GlobalScope.launch { LocationSendDispatch(bridge.locationHolder, location)() }
    } catch (e: Exception) {
      Logger.error(bridge.logTag, "Failed to process location callback: ${e.message}")
    }
  }
}
