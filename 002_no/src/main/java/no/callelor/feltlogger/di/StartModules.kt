package no.callelor.feltlogger.di

import no.callelor.common.Logger
import no.callelor.common.model.client.ClientListSource
import no.callelor.feature.admin.data.sync.AdminSyncer
import no.callelor.feature.admin.settings.data.FeatureAdSource
import no.callelor.feature.flags.source.FeatureSource
import no.callelor.feature.formengine.FormEngine
import no.callelor.feature.machine.source.MachineFeatureSource
import no.callelor.feltlogger.attachment.AttachmentSync
import no.callelor.feltlogger.cache.WarmUpJobCache
import no.callelor.feltlogger.cleanup.CredentialRemover
import no.callelor.feltlogger.credentials.CredentialUpdater
import no.callelor.feltlogger.datasources.attachments.AttachmentRepository
import no.callelor.feltlogger.datasources.auth.UserDataSource
import no.callelor.feltlogger.datasources.clients.ClientsDataSource
import no.callelor.feltlogger.datasources.files.AttachmentFileStore
import no.callelor.feltlogger.datasources.files.ZipDataSource
import no.callelor.feltlogger.datasources.gateway.ContractorDataSource
import no.callelor.feltlogger.datasources.gateway.ContractorOrderAttachmentService
import no.callelor.feltlogger.datasources.gateway.ControlFileRepository
import no.callelor.feltlogger.datasources.gateway.AssortmentReporter
import no.callelor.feltlogger.datasources.gateway.EgenkontrollService
import no.callelor.feltlogger.datasources.gateway.WorkOrderService
import no.callelor.feltlogger.datasources.controlfile.ControlFileDataSource
import no.callelor.feltlogger.datasources.report.ReportDataSource
import no.callelor.feltlogger.datasources.skogdata.job.WorkOrderSigner
import no.callelor.feltlogger.deviation.SkogDataAttachmentRepository
import no.callelor.feature.formengine.data.attachments.FormAttachmentClient
import no.callelor.feltlogger.datasources.gateway.EnabledSkogFeaturesDataSource
import no.callelor.feltlogger.datasources.gateway.GoAdminSettingImpl
import no.callelor.feltlogger.datasources.gateway.GoMapClient
import no.callelor.feltlogger.datasources.gateway.GoRepository
import no.callelor.feltlogger.datasources.gateway.MeasuringTicketsSource
import no.callelor.feltlogger.datasources.gateway.OrganizationClientsDataSource
import no.callelor.feltlogger.datasources.gateway.ServiceOrderSource
import no.callelor.feltlogger.datasources.gateway.SkogdataClient
import no.callelor.feltlogger.datasources.gateway.SyncSettingsRepository
import no.callelor.feltlogger.datasources.gateway.WreckAndDowngradeRepository
import no.callelor.feltlogger.datasources.go.auth.GOAuthenticationService
import no.callelor.feltlogger.datasources.map.IdentifyService
import no.callelor.feltlogger.datasources.map.MapLocationSmoothFilterDataSource
import no.callelor.feltlogger.datasources.map.fetch.DownloadMapDataSource
import no.callelor.feltlogger.datasources.orgconfig.CacheRepository
import no.callelor.feltlogger.datasources.orgconfig.OrgFeatureFlags
import no.callelor.feltlogger.datasources.events.AppScope
import no.callelor.feltlogger.datasources.auth.LoggedIn
import no.callelor.library.feature.common.datasource.FeatureDataSource
import no.callelor.feature.flags.api.FeatureFlags
import no.callelor.feltlogger.datasources.reports.cache.ReportCache
import no.callelor.feltlogger.datasources.skogdata.auth.AuthService
import no.callelor.feltlogger.datasources.skogdata.auth.UserRepository
import no.callelor.feltlogger.datasources.skogdata.job.OrderStatusSource
import no.callelor.feltlogger.datasources.skogdata.job.SkogdataJobSource2
import no.callelor.feltlogger.datasources.skogdata.order.OrderDataSource
import no.callelor.feltlogger.datasources.skogdata.search.SkogDataOrderDataSource
import no.callelor.feltlogger.datasources.skogdata.table.TableDataSource
import no.callelor.feltlogger.datasources.skogdata.tickets.TreeDataSource
import no.callelor.feltlogger.datasources.skogdata.wreck.WreckDataFetcher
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
import no.callelor.library.permission.request.PermissionAndSystemSetting
import no.callelor.library.permission.request.RequestPermissionAndSystemSetting
import no.callelor.library.feature.common.datasource.CommonDataSource
import no.callelor.library.feature.common.datasource.NoneNativeUIVisibilityDataSource
import no.callelor.library.screens.stack.ScreenStack
import no.callelor.library.store.data.autoreport.AutoReporter
import no.callelor.feature.formengine.data.repository.ForestFireFormEngineRepository
import no.callelor.feature.formengine.model.FormEngineBO
import no.callelor.feltlogger.datasources.gateway.GoFeatureSource
import no.callelor.feltlogger.datasources.gateway.SkogbrannDataSource
import no.callelor.feltlogger.deviation2.ForestFireFormRepository
import no.callelor.feltlogger.deviation2.DeviationRepositoryImpl
import no.callelor.feature.formengine.domain.repository.Ds2DeviationRepository
import no.callelor.feltlogger.datasources.gateway.GoService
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

    // The native side's gateways the screens and the start's services read through.
    bindSingleton { SyncSettingsRepository(instance()) }
    bindSingleton { GoMapClient(instance(), instance()) }
    bindSingleton { GoRepository(instance(), instance()) }
    bindSingleton { SkogdataClient(instance()) }
    bindSingleton { ContractorDataSource(instance(), instance()) }
    bindSingleton { ContractorOrderAttachmentService(instance(), instance()) }
    bindSingleton { ControlFileRepository(instance()) }
    bindSingleton { AssortmentReporter(instance()) }
    bindSingleton { WorkOrderService(instance()) }
    bindSingleton { EgenkontrollService(instance(), instance()) }
    // The form engine's attachment names come from the same native form service.
    bindSingleton<FormAttachmentClient> { instance<EgenkontrollService>() }
    // The features the forms read and write, and the forest fire form of an order.
    bindSingleton<FormEngineBO> { GoFeatureSource(instance(), instance(), instance()) }
    bindSingleton { SkogbrannDataSource(instance()) }
    bindSingleton<ForestFireFormEngineRepository> { ForestFireFormRepository(instance()) }
    bindSingleton { EnabledSkogFeaturesDataSource(instance()) }
    bindSingleton { MeasuringTicketsSource(instance()) }
    bindSingleton { ServiceOrderSource(instance()) }
    bindSingleton { WreckAndDowngradeRepository(instance(), instance()) }
    bindSingleton { OrganizationClientsDataSource(instance()) }
    bindSingleton { GOAuthenticationService(instance()) }
    bindSingleton<FeatureAdSource> { GoAdminSettingImpl(instance(), instance(), instance()) }

    // The data sources over them and over the job database.
    bindSingleton { AttachmentRepository(instance()) }
    bindSingleton { AttachmentFileStore(instance(), instance()) }
    bindSingleton { ZipDataSource(instance()) }
    bindSingleton { SkogDataOrderDataSource(instance()) }
    bindSingleton { SkogdataJobSource2(instance(), instance(), instance(), instance(), instance(), instance(), instance()) }
    bindSingleton { OrderStatusSource(instance()) }
    bindSingleton { OrderDataSource(instance()) }
    bindSingleton { TableDataSource(instance()) }
    bindSingleton { TreeDataSource(instance()) }
    bindSingleton { WreckDataFetcher(instance()) }
    bindSingleton { CacheRepository(instance()) }
    bindSingleton { ControlFileDataSource(instance(), instance()) }
    bindSingleton { ReportDataSource(instance(), instance(), instance(), instance()) }
    bindSingleton { WorkOrderSigner(instance(), instance(), instance(), instance()) }
    bindSingleton { SkogDataAttachmentRepository(instance(), instance(), instance()) }
    // The self-check's signing: the form saved, its report made by the native side and uploaded to the order.
    bindSingleton { GoService(instance()) }
    bindSingleton<Ds2DeviationRepository> { DeviationRepositoryImpl(instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance()) }
    // The signed-in organisation's feature switches, for the main view model.
    bindSingleton<FeatureFlags> { OrgFeatureFlags(instance(), instance(), instance<AppScope>().scope) }
    bindSingleton { DownloadMapDataSource(instance(), instance(), instance(), instance()) }
    bindSingleton { MapLocationSmoothFilterDataSource(instance()) }
    bindSingleton { IdentifyService(instance(), instance(), FormEngine(), instance()) }
    bindSingleton { ReportCache(instance()) }
    bindSingleton<ClientListSource> { ClientsDataSource(instance(), instance()) }
    bindSingleton { AttachmentSync(instance(), instance(), instance(), instance(), instance()) }
    bindSingleton { WarmUpJobCache(instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance()) }

    // Who is signed in: the user data source, the logins under it and what signing out clears.
    bindSingleton { UserRepository(instance()) }
    bindSingleton { AuthService(instance(), instance(), instance(), instance(), instance()) }
    bindSingleton { AdminSyncer(instance()) }
    bindSingleton { CredentialRemover(instance(), instance(), instance(), instance()) }
    bindSingleton {
        UserDataSource(instance(), instance(), instance(), instance(), instance()).also { users ->
            // The signed-in user is the session the feature data source reports (hasSession), the
            // user's number standing as its token; signing out ends it.
            val features = instance<FeatureDataSource>()
            instance<AppScope>().launch { users.state.collect { features.setAccessToken((it as? LoggedIn)?.mobileNumber) } }
        }
    }
    bindSingleton { CredentialUpdater(instance(), instance(), instance(), instance(), instance()) }
    // The map's feature switches follow the machine receiver (MachineFeatureSource, bound in createDesktopModule).
    bindSingleton<FeatureSource> { instance<MachineFeatureSource>() }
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
    // What navigation hands a destination's permission or system-setting request to.
    bindSingleton<PermissionAndSystemSetting> { RequestPermissionAndSystemSetting() }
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
