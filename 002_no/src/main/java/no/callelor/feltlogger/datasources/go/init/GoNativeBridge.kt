/*
 * Wraps the JNA-loaded feltlogg library, passing strings in and out. Binary data is base64-encoded
 * before each call and the replies are base64-decoded. The library is loaded on first use, so
 * constructing the bridge does not load it. initAndStart registers three callback objects built
 * from this bridge. After that, doNative is the general request path, sending a method name and
 * payload bytes and returning the reply bytes.
 */
package no.callelor.feltlogger.datasources.go.init

import com.sun.jna.Native
import java.util.Base64
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.ag
import kotlinx.coroutines.bi
import kotlinx.coroutines.launch
import no.callelor.common.Logger
import no.callelor.common.NativeResponse
import obfshim.*

class GoNativeBridge(
    internal val owner: GoCallbackProcessor,
    internal val locationHolder: MachineLocationChannel,
) {

    internal val logTag = "GoFeltLoggNative"

    // Lazy, so Native.load runs only at the first native call, and a load failure surfaces at that
    // call.
    private val nativeLib: Lazy<GoNative> = lazy { loadNative() }
    // Held in fields so the callback objects stay strongly referenced for as long as the native
    // side may call them.
    private val logCallback: GoNative.LogCallback = GoNativeLogCallback(this)
    // Parallelism of 1 keeps the work in this scope sequential
    internal val scope = CoroutineScope(bi.a() + ag.a().limitedParallelism(1))

    private fun getNative(): GoNative {
        return nativeLib.value
    }

    private val eventCallback: GoNative.EventCallback = GoNativeEventCallback(this)
    private val locationCallback: GoNative.LocationCallback = GoNativeLocationCallback(this)

    // The folder goes to the native side base64-encoded; the reply is a base64-encoded NativeResponse
    fun initAndStart(
        folder: String,
        environment: String,
        releaseType: String,
        version: String,
        config: String,
    ): NativeResponse {
        // For example, the folder "/data" is sent as "L2RhdGE=".
        val b64Folder = Base64.getEncoder().encodeToString(folder.toByteArray())
        val responseB64 = getNative().InitAndStartMobileNative(
            b64Folder,
            environment,
            releaseType,
            version,
            config,
            logCallback,
            eventCallback,
            locationCallback,
            ""
        )
        val response =
            NativeResponse.ADAPTER.a(Base64.getDecoder().decode(responseB64))
        Logger.info("GONative", "Init go result: $response")
        return response
    }

    fun doNative(method: String, payload: ByteArray): ByteArray {
        val payloadB64 = Base64.getEncoder().encodeToString(payload)
        // The third argument is the length of the encoded string, not of the raw payload; a 3-byte
        // payload gives 4.
        val responseB64 =
            getNative().DoNative(method, payloadB64, payloadB64.length)
        return Base64.getDecoder().decode(responseB64)
    }

    fun startGnssReceiver(portName: String, baudRate: Int) {
        // Launched so that this method returns at once; the receiver start runs in a separate
        // coroutine, and its failures do not reach the caller.
        GlobalScope.launch(ag.d()) {
            Logger.info(
                logTag,
                "Starting GNSS receiver on port $portName at $baudRate baud"
            )
            getNative().StartGNSSReceiver(portName, baudRate)
        }
    }

    fun stopGnssReceiver() {
        Logger.info(
            logTag,
            "Stopping GNSS receiver"
        )
        // Runs on the calling thread, unlike startGnssReceiver.
        getNative().StopCurrentSerialReceiver()
    }

    fun testNativeCrash() {
        getNative().TestNativeCrash()
    }

    private fun loadNative(): GoNative {
        return Native.load("feltlogg", GoNative::class.java)
    }
}
