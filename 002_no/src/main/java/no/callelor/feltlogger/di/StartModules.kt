package no.callelor.feltlogger.di

import no.callelor.common.Logger
import no.callelor.feature.external.NavigateExternalService
import no.callelor.feature.files.ExternalFileService
import no.callelor.feature.files.OpenLocalFileService
import no.callelor.feltlogger.datasources.gateway.AppConfigLoader
import no.callelor.feltlogger.datasources.gateway.AppConfigService
import no.callelor.feltlogger.datasources.gateway.AuthenticationService
import no.callelor.feltlogger.datasources.gateway.FileReportClient
import no.callelor.feltlogger.datasources.gateway.GoServiceController
import no.callelor.feltlogger.datasources.gateway.JsonHolder
import no.callelor.feltlogger.datasources.gateway.TimeZoneSetter
import no.callelor.feltlogger.datasources.go.events.CallbackFlow
import no.callelor.feltlogger.datasources.go.init.GoCallbackProcessor
import no.callelor.feltlogger.datasources.go.init.GoNativeBridge
import no.callelor.feltlogger.datasources.go.init.MachineLocationChannel
import no.callelor.feltlogger.datasources.go.nativecalls.GoRpcClient
import no.callelor.feltlogger.datasources.map.state.MapStateManager
import no.callelor.feltlogger.datasources.upload.UploadDataSource
import no.callelor.feltlogger.features.job.report.WorkManagerAdapter
import no.callelor.library.analytics.CalleLorAnalytics
import no.callelor.library.core.machine.report.AutoReportService
import no.callelor.library.crashlytics.CalleLorCrashlytics
import no.callelor.library.feature.common.datasource.CommonDataSource
import no.callelor.library.feature.common.datasource.NoneNativeUIVisibilityDataSource
import no.callelor.library.screens.stack.ScreenStack
import no.callelor.library.store.data.autoreport.AutoReporter
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance

/**
 * The native side's data sources (createAppModule's MultiDataSourceModule): the callback and location
 * channels, the JNA bridge to libfeltlogg and its call client, and the gateways the start and the
 * main view model use. GoInitializer itself is bound in createDesktopModule.
 */
internal val multiDataSourceModule = DI.Module("multi_data_source") {
    bindSingleton { CallbackFlow() }
    bindSingleton { MachineLocationChannel() }
    bindSingleton<WorkManagerAdapter> { UploadResultLog() }
    bindSingleton { GoCallbackProcessor(instance(), instance(), instance(), instance()) }
    bindSingleton { GoNativeBridge(instance(), instance()) }
    bindSingleton { GoRpcClient(instance()) }
    bindSingleton { JsonHolder() }
    bindSingleton { AppConfigLoader(instance(), instance()) }
    bindSingleton { AppConfigService(instance()) }
    bindSingleton { TimeZoneSetter(instance(), instance()) }
    bindSingleton { GoServiceController(instance()) }
    bindSingleton { AuthenticationService(instance()) }
    bindSingleton { UploadDataSource(instance()) }
    bindSingleton { FileReportClient(instance()) }
    bindSingleton { MapStateManager(instance(), instance()) }
    // The auto report status the main view model follows comes from an AutoReporter.
    bindProvider<AutoReportService> { instance<AutoReporter>() }
}

/**
 * The services the screens share (createDesktopModule's shared module): the app's folders, the window's open-file
 * requests, the system's file and browser services, the hidden state of the app's own bars, and the
 * analytics and crash breadcrumbs that navigation records.
 */
internal val sharedModule = DI.Module("shared") {
    // The app's folders in the user's home (databases, DataStores, the native side's folder).
    bindSingleton { PathProvider() }
    bindSingleton { ScreenStack() }
    bindSingleton { ExternalFileService() }
    bindSingleton { OpenLocalFileService() }
    bindSingleton { NavigateExternalService(instance()) }
    bindSingleton { NoneNativeUIVisibilityDataSource() }
    // AppLifeCycleMinimized looks the visibility source up by its interface.
    bindSingleton<CommonDataSource> { instance<NoneNativeUIVisibilityDataSource>() }
    bindSingleton { CalleLorAnalytics() }
    bindSingleton { CalleLorCrashlytics() }
}

/**
 * The upload results the native side reports for order files. The desktop has no work scheduler
 * to hand them to (the native side retries its own uploads, and GoCallbackProcessor has already
 * shown the result), so they are logged.
 */
private class UploadResultLog : WorkManagerAdapter {
    private val tag = "UploadResults"

    override fun onUploadFailed() {
        Logger.warn(tag, "An order file upload failed")
    }

    override fun onUploadSucceeded() {
        Logger.info(tag, "An order file was uploaded")
    }
}
