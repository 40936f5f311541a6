// Stand-in for the callback side of the native library libfeltlogg: the log, event and location
// callbacks that InitAndStartMobileNative receives arrive here as function-pointer addresses and are
// called through JNA, with the text the library sends (a level and a message, or a base64 protobuf).
package feltloggstub

import com.sun.jna.Function
import com.sun.jna.Pointer
import java.util.Base64
import no.callelor.common.PbCallback
import no.callelor.common.PbLocation

class Callbacks(private val logAddress: Long, private val eventAddress: Long, private val locationAddress: Long) {

    fun log(level: String, message: String) = call(logAddress, level, message)

    /** Sends one event as the library does: a base64-encoded PbCallback. */
    fun event(callback: PbCallback) =
        call(eventAddress, Base64.getEncoder().encodeToString(PbCallback.ADAPTER.encode(callback)))

    /** Sends one position as the library does: a base64-encoded PbLocation. */
    fun location(location: PbLocation) =
        call(locationAddress, Base64.getEncoder().encodeToString(PbLocation.ADAPTER.encode(location)))

    private fun call(address: Long, vararg args: String) {
        if (address == 0L) return
        Function.getFunction(Pointer(address)).invoke(Void.TYPE, arrayOf<Any>(*args))
    }
}
