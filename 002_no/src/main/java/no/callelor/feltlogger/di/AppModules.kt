package no.callelor.feltlogger.di

import io.github.aakira.napier.Napier
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import no.callelor.feature.map.config.MapConfig
import no.callelor.feltlogger.AppEnvironment
import no.callelor.feltlogger.AppInfo
import no.callelor.feltlogger.UnitUtil
import no.callelor.feltlogger.app.AppConfig
import no.callelor.feltlogger.datasources.AppConfigurationDataSource
import no.callelor.feltlogger.datasources.ConveyorUpdateDataSource
import no.callelor.feltlogger.datasources.auth.UserDataSource
import no.callelor.feltlogger.datasources.files.JobFileLocationService
import no.callelor.common.model.session.SessionInfo
import no.callelor.feature.machine.source.MachineFeatureSource
import no.callelor.feature.position.provider.PositionProvider
import no.callelor.feltlogger.app.GnssStatusTracker
import no.callelor.feltlogger.datasources.go.init.GoInitData
import no.callelor.feltlogger.datasources.go.init.GoInitializer
import no.callelor.feltlogger.datasources.flow.SettingsRepository
import no.callelor.feltlogger.features.job.report.ShowVolumeActions
import no.callelor.feltlogger.features.map.flow.mapViewModelModule
import no.callelor.feltlogger.features.navigation.navigationScreensModule
import no.callelor.feltlogger.tracker.TrackerService
import no.callelor.feltlogger.tracker.WorkerEvent
import no.callelor.feltlogger.tracker.WorkerEventProcessor
import no.callelor.feltlogger.tracker.WorkerTrigger
import no.callelor.feltlogger.tracker.WorkerTriggerImpl
import no.callelor.library.feature.common.controller.FeatureController
import no.callelor.library.feature.common.controller.FeatureControllerImpl
import no.callelor.library.feature.common.format.DateFormatter
import no.callelor.library.logging.AppAntilog
import no.callelor.library.logging.DefaultLogWriter
import no.callelor.library.logging.LogDataSource
import no.callelor.library.logging.Logger
import no.callelor.library.logging.LogWriter
import no.callelor.library.platform.DesktopPlatformService
import no.callelor.library.platform.PlatformService
import no.callelor.library.sync.common.monitor.SyncMonitor
import no.callelor.library.sync.common.monitor.SyncStatusTracker
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance

// The services the screens share, the data sources (databases and DataStores) and the desktop
// view models, as createDesktopModule imports them.
private fun createSharedModule(): DI.Module = sharedModule
private fun createDataModule(): DI.Module = desktopModule
private fun createDesktopViewModel(): DI.Module = desktopViewModel

fun createDesktopModule(): DI.Module = DI.Module("multiplatform_desktop") {
    import(createSharedModule())
    import(createDataModule())
    import(createDesktopViewModel())
    // The map screen's model and its repositories.
    import(mapViewModelModule)
    // The file screens the navigation host opens (zip viewer, parser, file viewer).
    import(navigationScreensModule)
    import(jobMenuModule)

    // Created once, eagerly, so the appInfo binding and GoInitData use the same instance.
    val appInfo = AppInfo()
    // This must be set before any JNA native library loads, so it runs when the module is built
    // rather than inside a lazy binding.
    System.setProperty("jna.library.path", AppInfo.nativeLibraryPath())
    // Without an app.version property the app runs unpackaged
    val isDebug = System.getProperty("app.version") == null
    // The log antilog is installed only for development or unpackaged runs, and never in packaged
    // production builds.
    if (AppEnvironment.isDevelopment() || isDebug) {
        Napier.base(AppAntilog())
    }

    bindSingleton<AppConfig> { AppConfig(instance()) }
    // A provider returns a new FeatureControllerImpl on every lookup, unlike the singletons.
    bindProvider<FeatureController> { FeatureControllerImpl() }
    bindProvider { UnitUtil() }
    bindProvider { DateFormatter() }

    bindSingleton {
        val appConfig = instance<AppConfig>()
        JobFileLocationService(instance(), instance(), instance(), appConfig.dataDirectory())
    }
    bindSingleton { appInfo }

    bindSingleton {
        val filePath = AppEnvironment.filePath()
        val featureUrl = AppEnvironment.featureUrl()
        val goInitData = GoInitData(
            appInfo.platform(),
            filePath,
            featureUrl,
            System.getProperty("app.version") ?: "DEBUG",
            System.getProperty("os.name") + System.getProperty("os.version")
        )
        GoInitializer(goInitData, instance(), instance(), instance())
    }

    bindSingleton<PlatformService> { DesktopPlatformService() }
    bindProvider { SyncStatusTracker() }

    // Shared between the trigger and the processor
    val workerEvents = MutableSharedFlow<WorkerEvent>(
        replay = 0,
        extraBufferCapacity = 2,
        onBufferOverflow = BufferOverflow.SUSPEND
    )
    bindSingleton { WorkerTriggerImpl(workerEvents) }
    // WorkerTrigger resolves to the same WorkerTriggerImpl singleton, so both types share one
    // instance and one flow.
    bindSingleton<WorkerTrigger> { instance<WorkerTriggerImpl>() }
    bindSingleton { WorkerEventProcessor(workerEvents, instance(), instance(), instance()) }
    // The receiver's updates: the main view model reports them, tracking reads them as the positions.
    bindSingleton { GnssStatusTracker() }
    bindSingleton<PositionProvider> { instance<GnssStatusTracker>() }
    // The tracking the processor starts and stops: the receiver's positions, recorded by the tracking session.
    bindSingleton { TrackerService(instance(), instance(), instance(), instance(), instance(), instance(), instance()) }

    bindSingleton {
        val settingsRepository = instance<SettingsRepository>()
        MapConfig(instance(), settingsRepository.getSettingsFlow().map { it })
    }

    bindSingleton<LogWriter> { DefaultLogWriter() }
    // Main.kt prepares the log database through LogDataSource: it is the Logger that writes log.db.
    bindSingleton<LogDataSource> { instance<Logger>() }
    bindSingleton { ShowVolumeActions() }
    bindSingleton { SyncMonitor(instance(), instance(), instance(), instance()) }
    // The main view model's update check: the installer's own update controller.
    bindSingleton<AppConfigurationDataSource> { ConveyorUpdateDataSource() }
    // Who is signed in, as the support report names them.
    bindSingleton<SessionInfo> { instance<UserDataSource>() }
    // The machine receiver's positions, as the main view model tracks them, for the machine settings.
    bindSingleton { MachineFeatureSource(instance()) }
}
