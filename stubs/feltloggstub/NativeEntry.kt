// Stand-in for the native library libfeltlogg: the JVM half that stubs/native/feltlogg.c calls for each
// of the five functions the program loads (InitAndStartMobileNative, DoNative, StartGNSSReceiver,
// StopCurrentSerialReceiver, TestNativeCrash). Payloads cross as base64 text, as with the real library.
package feltloggstub

import java.io.File
import java.util.Base64
import kotlin.concurrent.thread
import no.callelor.common.NativeResponse
import no.callelor.common.PbLocation

object NativeEntry {
    @Volatile
    private var dispatcher: Dispatcher? = null

    @Volatile
    private var callbacks: Callbacks? = null

    @Volatile
    private var receiver: Thread? = null

    private fun encode(response: NativeResponse): String =
        Base64.getEncoder().encodeToString(NativeResponse.ADAPTER.encode(response))

    /** Opens (or seeds) the store in the given folder and keeps the callbacks; answers a NativeResponse. */
    @JvmStatic
    @Synchronized
    fun initAndStart(
        folderB64: String,
        environment: String,
        releaseType: String,
        buildNumber: String,
        language: String,
        logCb: Long,
        eventCb: Long,
        locationCb: Long,
        bootstrap: String,
    ): String {
        val newCallbacks = Callbacks(logCb, eventCb, locationCb)
        return try {
            val folder = File(String(Base64.getDecoder().decode(folderB64)))
            if (folder.path.isEmpty()) return encode(NativeResponse(true, "no data folder given"))
            val store = Store(folder)
            callbacks = newCallbacks
            dispatcher = Dispatcher(store, newCallbacks)
            PdfService.start(System.getProperty("feltloggstub.pdfPort")?.toIntOrNull() ?: store.data.appConfig.pdfGeneratorPort) {
                newCallbacks.log("INFO", it)
            }
            newCallbacks.log(
                "INFO",
                "started in ${folder.path} ($environment, $releaseType, build $buildNumber): " +
                    "${store.data.organisations.size} organisations, ${store.allOrders().size} orders"
            )
            encode(NativeResponse())
        } catch (e: Exception) {
            encode(NativeResponse(true, "init failed: ${e.message}"))
        }
    }

    @JvmStatic
    fun doNative(method: String, inputB64: String, len: Int): String {
        val active = dispatcher
            ?: return encode(NativeResponse(true, "$method: InitAndStartMobileNative has not been called"))
        val input = Base64.getDecoder().decode(inputB64.take(len))
        return Base64.getEncoder().encodeToString(active.call(method, input))
    }

    /**
     * Stands in for the serial GNSS receiver: on the store's machine's receiver port at its baud, sends a
     * position a second along the outline of the first stand of the first order in the store, until the
     * receiver is stopped; on any other port or baud nothing answers.
     */
    @JvmStatic
    @Synchronized
    fun startGnssReceiver(portName: String, baud: Int) {
        stopCurrentSerialReceiver()
        val active = dispatcher ?: return
        val sink = callbacks ?: return
        val machine = active.storeMachine()
        if (portName != machine.gnssPort || baud != machine.gnssBaud) {
            sink.log("WARN", "GNSS: no receiver answers on $portName at $baud baud")
            return
        }
        val outline = active.storeOrders().firstOrNull()?.stands?.firstOrNull()?.geometry.orEmpty()
        if (outline.isEmpty()) {
            sink.log("WARN", "GNSS $portName: no stand to follow")
            return
        }
        sink.log("INFO", "GNSS receiver on $portName at $baud baud")
        receiver = thread(isDaemon = true, name = "feltlogg-gnss") {
            var index = 0
            try {
                while (!Thread.currentThread().isInterrupted) {
                    val point = outline[index % outline.size]
                    sink.location(
                        PbLocation(
                            latitude = point[1],
                            longitude = point[0],
                            accuracy = 2.5,
                        )
                    )
                    index++
                    Thread.sleep(1000)
                }
            } catch (_: InterruptedException) {
            }
        }
    }

    @JvmStatic
    @Synchronized
    fun stopCurrentSerialReceiver() {
        receiver?.interrupt()
        receiver = null
    }

    /** The library would crash the process; the stand-in writes its crash report and lives on. */
    @JvmStatic
    fun testNativeCrash() {
        dispatcher?.crashReport("TestNativeCrash")
    }
}
