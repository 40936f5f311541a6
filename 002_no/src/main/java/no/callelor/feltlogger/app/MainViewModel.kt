/*
 * Holds the main window's background work and the state it shares with the routines it starts. On
 * construction it launches each routine on the shared task runner, most of them built from the
 * view model itself so they can reach its fields, and starts the worker event processor. Beside
 * that it turns GNSS readings into position records and exposes an update status that runs only
 * while collected. isUpdateNeeded follows that work until an update is forced, and start must be
 * called separately to launch the tracking reset.
 */
package no.callelor.feltlogger.app

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import java.lang.management.ManagementFactory
import java.util.concurrent.atomic.AtomicLong
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import no.callelor.language.LanguageRepository
import no.callelor.common.GnssPosition
import no.callelor.common.Logger
import no.callelor.common.model.session.AuthSession
import no.callelor.common.model.source.DataSource
import no.callelor.common.model.location.ElevationReading
import no.callelor.common.model.location.ElevationUpdate
import no.callelor.common.model.location.FailureReason
import no.callelor.common.model.location.GeoCoordinate
import no.callelor.common.model.location.Position
import no.callelor.common.model.location.PositionFailure
import no.callelor.common.model.location.PositionFix
import no.callelor.common.model.location.PositionSource
import no.callelor.common.model.toast.ToastService
import no.callelor.feature.flags.api.FeatureFlags
import no.callelor.feltlogger.cache.AutoSetMachineSettingsRepository
import no.callelor.feltlogger.forceUpdateCoroutine
import no.callelor.feltlogger.datasources.AppConfigurationDataSource
import no.callelor.feltlogger.datasources.gateway.AppConfigLoader
import no.callelor.feltlogger.datasources.gateway.AppConfigService
import no.callelor.feltlogger.datasources.go.init.GoInitializer as GoInitState
import no.callelor.feltlogger.datasources.go.init.GoNativeBridge
import no.callelor.feltlogger.datasources.go.init.MachineLocationChannel
import no.callelor.feltlogger.datasources.flow.SettingsRepository as Preferences
import no.callelor.feltlogger.datasources.reports.cache.ReportCache
import no.callelor.feltlogger.datasources.upload.UploadDataSource as ReportStore
import no.callelor.feltlogger.datasources.auth.UserDataSource as MainRepository
import no.callelor.feltlogger.datasources.events.AppScope as TaskRunner
import no.callelor.feltlogger.tracker.WorkerEventProcessor
import no.callelor.library.core.common.LibraryCommonBase
import no.callelor.library.core.machine.report.AutoReportService
import no.callelor.library.volumefile.dirset.DirSetState
import no.callelor.library.core.throttle

class MainViewModel(
    internal val context: LocalizedMessages,
    private val taskRunner: TaskRunner,
    private val repository: MainRepository,
    internal val deviceInfo: AuthSession,
    private val logger: WorkerEventProcessor,
    private val locationSource: AutoReportService,
    internal val initState: GoInitState,
    private val featureFlags: FeatureFlags,
    internal val timer: LibraryCommonBase,
    internal val reportStore: ReportStore,
    internal val reportCache: ReportCache,
    internal val config: ToastService,
    internal val prefs: Preferences,
    internal val notifier: AutoSetMachineSettingsRepository,
    private val sessionInfo: DataSource,
    internal val network: AppConfigService,
    internal val uploader: AppConfigLoader,
    internal val database: AppConfigurationDataSource,
    internal val startupState: GoNativeBridge,
    internal val startupConfig: MachineLocationChannel,
    internal val statusTracker: GnssStatusTracker,
    internal val languages: LanguageRepository,
) {
    /**
     * Log tag for every message from this view model and from the collectors and routines that
     * receive it, such as MachineIdLogger and PerformanceLogger.
     */
    val tag = "MainAppViewModel"

    private var scope: CoroutineScope? = null

    internal var machineId: String? = null


    /**
     * Divides the used heap bytes by 1024 * 1024 and prints two decimals, so 52428800 bytes gives
     * "50.00 MB"; the decimal mark follows the default locale.
     */
    internal fun formatHeapUsage(): String {
        val heapUsed =
            ManagementFactory.getMemoryMXBean().heapMemoryUsage.used / (1024.0 * 1024.0)
        return "%.2f MB".format(heapUsed)
    }

    internal fun formatCpuLoad(): String {
        // systemCpuLoad is a fraction from 0 to 1, negative when the value is unavailable, so it
        // is scaled by 100: a load of 0.375 gives "37.50%".
        val osBean = ManagementFactory.getOperatingSystemMXBean() as com.sun.management.OperatingSystemMXBean
        return "%.2f%%".format(osBean.systemCpuLoad * 100)
    }

    /**
     * Every routine is launched as soon as the view model is built, so construction alone starts
     * all this background work; none of it waits for start().
     */
    init {
        taskRunner.launch(StartupNavigationLambda(repository, taskRunner, deviceInfo))


        taskRunner.launch(AutoMachineSetup(this))


        taskRunner.launch {
            // limit the machine id lookups to one every three hours
            val kit = throttle(
                timer.updates(),
                3.hours
            )

            // transformLatest cancels an unfinished lookup when a newer throttled tick arrives, so
            // only the latest tick's result reaches MachineIdLogger.
            kit.transformLatest(MachineIdTransform(this@MainViewModel)
            ).collect(MachineIdLogger(this@MainViewModel))
        }


        taskRunner.launch {
            // DirSetState statuses are logged at debug level and every other status at info;
            // collectLatest drops a pending log step when a newer status arrives.
            locationSource.reportStatus().collectLatest { req ->
                if (req is DirSetState) {
                    Logger.debug(tag, "Auto report status: $req")
                } else {
                    Logger.info(tag, "Auto report status: $req")
                }
            }
        }


        taskRunner.launch(getGnssInitRoutine(this))


        taskRunner.launch(LanguageWatcher(this))


        taskRunner.launch(DeviceModelReporter(this))


        // Started directly rather than launched on the task runner, after the routines above have
        // been queued.
        logger.start()


        taskRunner.launch(PerformanceLogger(this))
    }

    /**
     * Each call launches another tracking reset; nothing in construction calls it, so the owner
     * decides when tracking is reset.
     */
    fun start() {
        taskRunner.launch(ResetTracking(this))
    }



    /**
     * A null reading yields PositionFailure with MissingLocationData; otherwise the fix is stamped
     * with the current wall-clock time, not a time taken from the reading.
     */
    internal fun toLocationRecord(e: GnssPosition?): ElevationUpdate {
        e ?: return PositionFailure(
            FailureReason.MissingLocationData
        )

        val coordinate = GeoCoordinate(
            lat = e.latitude(),
            lnm = e.longitude(),
        )

        // pdop and tilt are fixed at zero, both horizontal and vertical accuracy come from the
        // coordinate's accuracy() rather than e.accuracy(), and a fix quality of exactly "0" marks
        // the source FixNotValid while any other string gives Current.
        return PositionFix(
            position = Position(
                elevation = e.elevation(),
                accM = e.accuracy().toFloat(),
                altAccM = e.altitudeAccuracy().toFloat(),
                coord = coordinate,
                tsMillis = System.currentTimeMillis(),
                altitudeM = e.altitude(),
                pdop = 0.0f,
                speedKmh = e.speed().toFloat(),
                trackDeg = e.track().toFloat(),
                tiltDeg = 0f,
                hAccM = coordinate.accuracy(),
                vAccM = coordinate.accuracy(),
                satellites = e.satellites()
            ),
            source = if (e.fixQuality()=="0") PositionSource.FixNotValid else PositionSource.Current,
            elevationSource = ElevationReading.Machine
        )
    }

    internal val counter = AtomicLong(0)

    /**
     * UpdateCheckLambda runs only while something collects, keeps going 1000 ms after the last
     * collector leaves, and collectors see NoUpdate until its first value; later collectors get
     * the latest value at once.
     */
    val status: Flow<UpdateStatus> = flow(UpdateCheckLambda(this))
        .stateIn(
            taskRunner.scope,
            SharingStarted.WhileSubscribed(1000),
            initialValue = UpdateStatus.NoUpdate
        )

    /**
     * Follows [status] for the main window: an update warning shows a toast, and the call returns
     * true once an update is forced; until then it suspends.
     */
    suspend fun isUpdateNeeded(toastService: ToastService, res: DataSource): Boolean = coroutineScope {
        // Compose state so snapshotFlow can watch it; it is handed to forceUpdateCoroutine, the
        // only code in this call that can change it.
        val forceUpdate = mutableStateOf(false)
        val checks = launch { forceUpdateCoroutine(this@MainViewModel, toastService, res, forceUpdate) }
        // Suspends until the flag reads true; snapshotFlow emits the current value first, so a
        // flag already true ends the wait at once.
        snapshotFlow { forceUpdate.value }.first { it }
        // Cancelled explicitly because coroutineScope would otherwise wait for the still-running
        // checks before returning true.
        checks.cancel()
        true
    }

    /** The update dialog's action: starts the update, or opens the download page (UpdateObserverLambda). */
    fun onUpdateDialogAction() {
        // The lambda is called as an extension on the launched coroutine's scope, so its work
        // lives in the task runner's scope, not the caller's.
        taskRunner.launch { UpdateObserverLambda(this@MainViewModel)(this) }
    }
}

/**
 * Logs the heap in use and the system CPU load once a minute for as long as the view model's tasks
 * run.
 */
internal fun PerformanceLogger(self: MainViewModel): suspend CoroutineScope.() -> Unit = {
    while (isActive) {
        // Logs before waiting, so the first line appears as soon as the routine starts; cancelling
        // the task runner ends the loop through isActive or through delay.
        Logger.info(self.tag, "Heap used: ${self.formatHeapUsage()}, CPU load: ${self.formatCpuLoad()}")
        delay(1.minutes)
    }
}
