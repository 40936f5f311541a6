// Stand-in for the native library libfeltlogg: the JVM half that stubs/native/feltlogg.c calls for each
// of the five functions the program loads (InitAndStartMobileNative, DoNative, StartGNSSReceiver,
// StopCurrentSerialReceiver, TestNativeCrash). Payloads cross as base64 text, as with the real library.
package feltloggstub

import java.io.File
import java.util.Base64
import kotlin.concurrent.thread
import kotlin.math.ceil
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
     * position a second of a machine that drives [STEP_M] metres a second from each corner of the first stand
     * of the first order in the store through the middle of each of the order's no-go zones to the next
     * corner, until the receiver is stopped; on any other port or baud nothing answers. The system property
     * feltloggstub.gnssIntervalMs sets another time between positions (the tests' quicker clock).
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
        val order = active.storeOrders().firstOrNull()
        val zones = order?.features.orEmpty().filter { it.layer == "nogo" }.map { zone ->
            zone.geometry.distinct().let { ring -> listOf(ring.sumOf { it[0] } / ring.size, ring.sumOf { it[1] } / ring.size) }
        }
        val corners = order?.stands?.firstOrNull()?.geometry.orEmpty().distinct().flatMap { listOf(it) + zones }
        val route = (corners + corners.take(1)).zipWithNext().flatMap { (from, to) ->
            val steps = ceil(metres(from[1], from[0], to[1], to[0]) / STEP_M).toInt()
            (0 until steps).map { i -> List(2) { from[it] + (to[it] - from[it]) * i / steps } }
        }
        val interval = System.getProperty("feltloggstub.gnssIntervalMs")?.toLongOrNull() ?: 1000L
        if (route.isEmpty()) {
            sink.log("WARN", "GNSS $portName: no stand to follow")
            return
        }
        sink.log("INFO", "GNSS receiver on $portName at $baud baud")
        receiver = thread(isDaemon = true, name = "feltlogg-gnss") {
            var index = 0
            try {
                while (!Thread.currentThread().isInterrupted) {
                    val point = route[index % route.size]
                    sink.location(
                        PbLocation(
                            latitude = point[1],
                            longitude = point[0],
                            accuracy = 2.5,
                        )
                    )
                    index++
                    Thread.sleep(interval)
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

    /**
     * The georeferenced image added to the map as layer [layerId] (its extent in degrees) and its JPEG, or null: what the
     * library's map side hands the map SDK to draw under that layer (the map view stand-in asks here).
     */
    fun geoRefImage(layerId: String) = dispatcher?.geoRefImage(layerId)

    /** How far the receiver's machine drives between two positions: a forest machine's 2 m/s (7 km/h). */
    private const val STEP_M = 2.0

    /** The library would crash the process; the stand-in writes its crash report and lives on. */
    @JvmStatic
    fun testNativeCrash() {
        dispatcher?.crashReport("TestNativeCrash")
    }
}
