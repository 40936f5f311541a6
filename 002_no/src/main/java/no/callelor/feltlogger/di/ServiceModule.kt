/*
 * Registers the factories of the desktop_repository module: each registration line pairs a
 * requested type with one private factory below, and each factory pulls its dependencies out of
 * its container argument and passes them to a constructor in positional order. The lookups sit
 * inside the factory bodies, so they run whenever a factory is called, not in the registration
 * line itself. Several factories consume types registered in this same module: settings needs both
 * update data sources and ConfigProvider, machine files needs ByteSizeFormatter and
 * ConfigProvider, machine settings needs AutoSetMachineSettingsRepository, and the tracking
 * session needs TrackingNotifier. Four factories ignore their argument and build objects from
 * constructors or static values alone.
 */
package no.callelor.feltlogger.di

import no.callelor.common.model.session.AuthSession
import no.callelor.common.model.source.DataSource
import no.callelor.common.model.geometry.GeometryResolver
import no.callelor.common.model.registry.DataSourceRegistry
import no.callelor.common.model.session.SessionInfo
import no.callelor.common.model.toast.ToastService
import no.callelor.feature.contactsupport.ContactSupportPresenter
import no.callelor.feature.contactsupport.store.ContactSupportStore
import no.callelor.feature.machine.source.MachineFeatureSource
import no.callelor.feltlogger.AppInfo
import no.callelor.feltlogger.app.AppConfig
import no.callelor.feltlogger.app.ContactSupportInfo
import no.callelor.feltlogger.cache.AutoSetMachineSettingsRepository
import no.callelor.feltlogger.domain.data.attachment.remote.AttachmentUploader as AttachmentCache
import no.callelor.feltlogger.geo.dto.OrderFlows
import no.callelor.feltlogger.pickup.ByteSizeFormatter
import no.callelor.feltlogger.datasources.ConveyorUpdateDataSource
import no.callelor.feltlogger.datasources.DeviceDataSource
import no.callelor.feltlogger.datasources.LegacyLauncherUpdateDataSource
import no.callelor.feltlogger.di.PathProvider as SupportInfoSource
import no.callelor.feltlogger.datasources.attachments.AttachmentRepository
import no.callelor.feltlogger.datasources.orgconfig.CacheRepository
import no.callelor.feltlogger.datasources.controlfile.ControlFileDataSource
import no.callelor.feltlogger.datasources.files.AttachmentFileStore
import no.callelor.feltlogger.datasources.files.ZipDataSource
import no.callelor.feltlogger.datasources.flow.DeleteUserDataAction
import no.callelor.feltlogger.datasources.flow.ResetAction
import no.callelor.feltlogger.datasources.flow.SettingsRepository
import no.callelor.feltlogger.datasources.gateway.AppConfigLoader
import no.callelor.feltlogger.datasources.go.init.GoInitializer
import no.callelor.feltlogger.datasources.map.IdentifyService
import no.callelor.feltlogger.datasources.map.MapLocationSmoothFilterDataSource
import no.callelor.feltlogger.datasources.skogdata.job.SkogdataJobSource2
import no.callelor.feltlogger.features.job.attachment.AttachmentSync
import no.callelor.feltlogger.features.job.loading.JobLoader
import no.callelor.feltlogger.features.machine.machinefiles.MachineFilesRepository
import no.callelor.feltlogger.features.machine.machinefiles.presentation.MachineFilesPresenter
import no.callelor.feltlogger.features.settings.machine.MachineSettingDataSource
import no.callelor.feltlogger.features.settings.machine.loader.SettingsLoader as MachineSettingsLoader
import no.callelor.feltlogger.features.settings.machine.setup.MachineSetupMapper
import no.callelor.feltlogger.features.settings.settings.SettingsLoader
import no.callelor.feltlogger.features.settings.settings.SettingsRepository as SettingsPresenter
import no.callelor.feltlogger.tracker.WorkerTrigger
import no.callelor.feltlogger.notify.TrackingNotifier
import no.callelor.feltlogger.tracking.TrackingSession
import no.callelor.library.config.ConfigProvider
import no.callelor.library.core.common.LibraryCommonBase
import no.callelor.library.feature.common.datasource.FeatureDataSource
import no.callelor.library.feature.common.format.DateFormatter
import no.callelor.library.logging.Logger
import obfshim.*

// Every binding and every dependency is looked up by a generic type token built from an anonymous type reference.
val desktopRepositoryModule: org.c.a.lo = org.c.a.lo("desktop_repository") {
    // Bound under ResetAction, the type that consumers ask for, while createDataStore hands back a
    // DeleteUserDataAction behind it.
    a(null, null, org.c.a.a.q(a(), org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<ResetAction>() {}).a()) as org.c.b.q<ResetAction>, ResetAction::class.java), ::createDataStore))
    a(null, null, org.c.a.a.q(a(), org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<ConveyorUpdateDataSource>() {}).a()) as org.c.b.q<ConveyorUpdateDataSource>, ConveyorUpdateDataSource::class.java), ::createNetworkSource))
    a(null, null, org.c.a.a.q(a(), org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<LegacyLauncherUpdateDataSource>() {}).a()) as org.c.b.q<LegacyLauncherUpdateDataSource>, LegacyLauncherUpdateDataSource::class.java), ::createDefaultConfig))
    // The contact support presenter is assembled here with about a dozen resolved collaborators,
    // so this binding fails if any of them has no binding in the container.
    a(null, null, org.c.a.a.q(a(), org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<ContactSupportPresenter>() {}).a()) as org.c.b.q<ContactSupportPresenter>, ContactSupportPresenter::class.java), ::createContactSupport))
    // ConfigProvider is consumed by createMachineFiles and createSettings below, so this binding
    // has to stay in place for those two to resolve.
    a(null, null, org.c.a.a.q(a(), org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<ConfigProvider>() {}).a()) as org.c.b.q<ConfigProvider>, ConfigProvider::class.java), ::createLibraryInfo))
    a(null, null, org.c.a.a.q(a(), org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<MachineFilesRepository>() {}).a()) as org.c.b.q<MachineFilesRepository>, MachineFilesRepository::class.java), ::createMachineFiles))
    // ByteSizeFormatter comes from createBoundaryCache and is looked up again inside
    // createMachineFiles.
    a(null, null, org.c.a.a.q(a(), org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<ByteSizeFormatter>() {}).a()) as org.c.b.q<ByteSizeFormatter>, ByteSizeFormatter::class.java), ::createBoundaryCache))
    a(null, null, org.c.a.a.q(a(), org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<AttachmentSync>() {}).a()) as org.c.b.q<AttachmentSync>, AttachmentSync::class.java), ::createJobFeature))
    // This registration and the next use a different form from the other eleven: they pass c(),
    // a(), b(), null and true, and their factories take org.c.a.a.m<*> instead of org.c.a.lU. A
    // factory written for one form therefore does not fit the other.
    a(null, null, org.c.a.a.w(c(), a(), b(), org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<TrackingNotifier>() {}).a()) as org.c.b.q<TrackingNotifier>, TrackingNotifier::class.java), null, true, ::createDetailsPresenter))
    a(null, null, org.c.a.a.w(c(), a(), b(), org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<TrackingSession>() {}).a()) as org.c.b.q<TrackingSession>, TrackingSession::class.java), null, true, ::createMapPresenter))
    // SettingsPresenter is an import alias for features.settings.settings.SettingsRepository. It
    // is a different type from the flow SettingsRepository that createSettings and
    // createMapPresenter look up as a dependency.
    a(null, null, org.c.a.a.q(a(), org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<SettingsPresenter>() {}).a()) as org.c.b.q<SettingsPresenter>, SettingsPresenter::class.java), ::createSettings))
    a(null, null, org.c.a.a.q(a(), org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<MachineSettingDataSource>() {}).a()) as org.c.b.q<MachineSettingDataSource>, MachineSettingDataSource::class.java), ::createSettingsMachine))
    // createMapFeature builds this type, and createSettingsMachine consumes it, so this binding
    // has to stay alongside the one on the line above.
    a(null, null, org.c.a.a.q(a(), org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<AutoSetMachineSettingsRepository>() {}).a()) as org.c.b.q<AutoSetMachineSettingsRepository>, AutoSetMachineSettingsRepository::class.java), ::createMapFeature))
}

/**
 * Reads the log directory from the resolved AppConfig and hands it to the delete action. The
 * action receives whatever logDirectory holds at the moment this factory runs.
 */
private fun createDataStore(di: org.c.a.lU): ResetAction {
    // The second argument of every lookup in this module is null. Each lookup is keyed only by the
    // type token built from the anonymous reference and the matching class literal.
    val appConfig: AppConfig = di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<AppConfig>() {}).a()) as org.c.b.q<AppConfig>, AppConfig::class.java), null)
    return DeleteUserDataAction(appConfig.logDirectory)
}

/**
 * Takes no dependencies and never touches di, so each call simply runs the no-argument
 * constructor.
 */
private fun createNetworkSource(di: org.c.a.lU): ConveyorUpdateDataSource {
    return ConveyorUpdateDataSource()
}

private fun createDefaultConfig(di: org.c.a.lU): LegacyLauncherUpdateDataSource {
    return LegacyLauncherUpdateDataSource()
}

/**
 * Builds the contact support presenter in two layers. First come ContactSupportInfo and
 * ContactSupportStore, then the presenter, which takes both plus five more resolved services.
 */
private fun createContactSupport(di: org.c.a.lU): ContactSupportPresenter {
    val goInitializer: GoInitializer = di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<GoInitializer>() {}).a()) as org.c.b.q<GoInitializer>, GoInitializer::class.java), null)
    val dataSourceRegistry: DataSourceRegistry = di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<DataSourceRegistry>() {}).a()) as org.c.b.q<DataSourceRegistry>, DataSourceRegistry::class.java), null)
    val skogdataJobSource: SkogdataJobSource2 = di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<SkogdataJobSource2>() {}).a()) as org.c.b.q<SkogdataJobSource2>, SkogdataJobSource2::class.java), null)
    // SupportInfoSource is an import alias for di.PathProvider, and it goes in as the fourth
    // positional argument after the three values resolved just above.
    val contactSupportInfo = ContactSupportInfo(goInitializer, dataSourceRegistry, skogdataJobSource, di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<SupportInfoSource>() {}).a()) as org.c.b.q<SupportInfoSource>, SupportInfoSource::class.java), null))
    // The store wraps the shared DataSource lookup. The other factories look up the same type on
    // their own, with no value passed between them.
    val store = ContactSupportStore(di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<DataSource>() {}).a()) as org.c.b.q<DataSource>, DataSource::class.java), null))
    val authSession: AuthSession = di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<AuthSession>() {}).a()) as org.c.b.q<AuthSession>, AuthSession::class.java), null)
    val sessionInfo: SessionInfo = di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<SessionInfo>() {}).a()) as org.c.b.q<SessionInfo>, SessionInfo::class.java), null)
    val geometryResolver: GeometryResolver = di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<GeometryResolver>() {}).a()) as org.c.b.q<GeometryResolver>, GeometryResolver::class.java), null)
    val logger: Logger = di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<Logger>() {}).a()) as org.c.b.q<Logger>, Logger::class.java), null)
    // Kotlin evaluates arguments left to right, so the inline ToastService lookup runs after the
    // logger is resolved. contactSupportInfo stays the last positional argument.
    return ContactSupportPresenter(store, authSession, sessionInfo, geometryResolver, logger, di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<ToastService>() {}).a()) as org.c.b.q<ToastService>, ToastService::class.java), null), contactSupportInfo)
}

/**
 * No container lookups happen here. The provider is built only from AppInfo.appVersion and
 * AppInfo.branch, read at the moment the factory runs.
 */
private fun createLibraryInfo(di: org.c.a.lU): ConfigProvider {
    val appVersion: String = AppInfo.appVersion
    return ConfigProvider(appVersion, AppInfo.branch)
}

/**
 * Builds the repository around a freshly built MachineFilesPresenter plus six resolved services.
 * The presenter is created inside this call, so other factories do not get it through a lookup.
 */
private fun createMachineFiles(di: org.c.a.lU): MachineFilesRepository {
    val dataSource: DataSource = di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<DataSource>() {}).a()) as org.c.b.q<DataSource>, DataSource::class.java), null)
    val dateFormatter: DateFormatter = di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<DateFormatter>() {}).a()) as org.c.b.q<DateFormatter>, DateFormatter::class.java), null)
    val byteSizeFormatter: ByteSizeFormatter = di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<ByteSizeFormatter>() {}).a()) as org.c.b.q<ByteSizeFormatter>, ByteSizeFormatter::class.java), null)
    // Both ByteSizeFormatter and ConfigProvider come from bindings in this same module, from
    // createBoundaryCache and createLibraryInfo respectively.
    val presenter = MachineFilesPresenter(dataSource, dateFormatter, byteSizeFormatter, di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<ConfigProvider>() {}).a()) as org.c.b.q<ConfigProvider>, ConfigProvider::class.java), null))
    val libraryCommonBase: LibraryCommonBase = di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<LibraryCommonBase>() {}).a()) as org.c.b.q<LibraryCommonBase>, LibraryCommonBase::class.java), null)
    val authSession: AuthSession = di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<AuthSession>() {}).a()) as org.c.b.q<AuthSession>, AuthSession::class.java), null)
    val attachmentFileStore: AttachmentFileStore = di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<AttachmentFileStore>() {}).a()) as org.c.b.q<AttachmentFileStore>, AttachmentFileStore::class.java), null)
    val toastService: ToastService = di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<ToastService>() {}).a()) as org.c.b.q<ToastService>, ToastService::class.java), null)
    val controlFileDataSource: ControlFileDataSource = di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<ControlFileDataSource>() {}).a()) as org.c.b.q<ControlFileDataSource>, ControlFileDataSource::class.java), null)
    // The repository's constructor takes seven positional values: the presenter first, and last
    // the AppConfigLoader resolved inline here.
    return MachineFilesRepository(presenter, libraryCommonBase, authSession, attachmentFileStore, toastService, controlFileDataSource, di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<AppConfigLoader>() {}).a()) as org.c.b.q<AppConfigLoader>, AppConfigLoader::class.java), null))
}

/**
 * Returns the ByteSizeFormatter bound on its registration line. It needs no dependencies, and di
 * is unused.
 */
private fun createBoundaryCache(di: org.c.a.lU): ByteSizeFormatter {
    return ByteSizeFormatter()
}

/**
 * Builds AttachmentSync from a JobLoader created here plus ten resolved dependencies, eleven
 * constructor arguments in all. Each run of this factory constructs a new JobLoader.
 */
private fun createJobFeature(di: org.c.a.lU): AttachmentSync {
    // The JobLoader gets only the DataSource, resolved inline as its sole argument.
    val jobLoader = JobLoader(di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<DataSource>() {}).a()) as org.c.b.q<DataSource>, DataSource::class.java), null))
    // AttachmentCache is an import alias for AttachmentUploader from the attachment remote
    // package, so the lookup key is that class.
    val attachmentCache: AttachmentCache = di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<AttachmentCache>() {}).a()) as org.c.b.q<AttachmentCache>, AttachmentCache::class.java), null)
    val authSession: AuthSession = di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<AuthSession>() {}).a()) as org.c.b.q<AuthSession>, AuthSession::class.java), null)
    val toastService: ToastService = di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<ToastService>() {}).a()) as org.c.b.q<ToastService>, ToastService::class.java), null)
    val skogdataJobSource: SkogdataJobSource2 = di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<SkogdataJobSource2>() {}).a()) as org.c.b.q<SkogdataJobSource2>, SkogdataJobSource2::class.java), null)
    val attachmentRepository: AttachmentRepository = di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<AttachmentRepository>() {}).a()) as org.c.b.q<AttachmentRepository>, AttachmentRepository::class.java), null)
    val zipDataSource: ZipDataSource = di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<ZipDataSource>() {}).a()) as org.c.b.q<ZipDataSource>, ZipDataSource::class.java), null)
    val dataSourceRegistry: DataSourceRegistry = di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<DataSourceRegistry>() {}).a()) as org.c.b.q<DataSourceRegistry>, DataSourceRegistry::class.java), null)
    val featureDataSource: FeatureDataSource = di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<FeatureDataSource>() {}).a()) as org.c.b.q<FeatureDataSource>, FeatureDataSource::class.java), null)
    val cacheRepository: CacheRepository = di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<CacheRepository>() {}).a()) as org.c.b.q<CacheRepository>, CacheRepository::class.java), null)
    // The arguments are positional and several share no common type. Reordering them must follow
    // the AttachmentSync constructor exactly, with the inline OrderFlows lookup last.
    return AttachmentSync(jobLoader, attachmentCache, authSession, toastService, skogdataJobSource, attachmentRepository, zipDataSource, dataSourceRegistry, featureDataSource, cacheRepository, di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<OrderFlows>() {}).a()) as org.c.b.q<OrderFlows>, OrderFlows::class.java), null))
}

/**
 * Takes the org.c.a.a.m<*> parameter of the second registration form. It resolves ToastService
 * first, then the DataSource inline as the second constructor argument.
 */
private fun createDetailsPresenter(di: org.c.a.a.m<*>): TrackingNotifier {
    val toastService: ToastService = di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<ToastService>() {}).a()) as org.c.b.q<ToastService>, ToastService::class.java), null)
    return TrackingNotifier(toastService, di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<DataSource>() {}).a()) as org.c.b.q<DataSource>, DataSource::class.java), null))
}

/**
 * Builds the tracking session from six resolved dependencies in constructor order, ending with the
 * flow SettingsRepository looked up inline.
 */
private fun createMapPresenter(di: org.c.a.a.m<*>): TrackingSession {
    val workerTrigger: WorkerTrigger = di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<WorkerTrigger>() {}).a()) as org.c.b.q<WorkerTrigger>, WorkerTrigger::class.java), null)
    val identifyService: IdentifyService = di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<IdentifyService>() {}).a()) as org.c.b.q<IdentifyService>, IdentifyService::class.java), null)
    // TrackingNotifier is supplied by createDetailsPresenter, registered just above, so the two
    // bindings of the second form depend on each other in this direction.
    val trackingNotifier: TrackingNotifier = di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<TrackingNotifier>() {}).a()) as org.c.b.q<TrackingNotifier>, TrackingNotifier::class.java), null)
    val smoothFilterDataSource: MapLocationSmoothFilterDataSource = di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<MapLocationSmoothFilterDataSource>() {}).a()) as org.c.b.q<MapLocationSmoothFilterDataSource>, MapLocationSmoothFilterDataSource::class.java), null)
    val appConfigLoader: AppConfigLoader = di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<AppConfigLoader>() {}).a()) as org.c.b.q<AppConfigLoader>, AppConfigLoader::class.java), null)
    // This SettingsRepository is the one from datasources.flow, not the aliased SettingsPresenter.
    return TrackingSession(workerTrigger, identifyService, trackingNotifier, smoothFilterDataSource, appConfigLoader, di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<SettingsRepository>() {}).a()) as org.c.b.q<SettingsRepository>, SettingsRepository::class.java), null))
}

/**
 * The returned SettingsPresenter is the aliased features.settings.settings.SettingsRepository,
 * built from a fresh SettingsLoader plus five resolved values.
 */
private fun createSettings(di: org.c.a.lU): SettingsPresenter {
    val dataSource: DataSource = di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<DataSource>() {}).a()) as org.c.b.q<DataSource>, DataSource::class.java), null)
    // This SettingsLoader is the one from features.settings.settings. It differs from the
    // MachineSettingsLoader alias used in createSettingsMachine, and it takes the DataSource and
    // ConfigProvider.
    val settingsLoader = SettingsLoader(dataSource, di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<ConfigProvider>() {}).a()) as org.c.b.q<ConfigProvider>, ConfigProvider::class.java), null))
    val libraryCommonBase: LibraryCommonBase = di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<LibraryCommonBase>() {}).a()) as org.c.b.q<LibraryCommonBase>, LibraryCommonBase::class.java), null)
    val skogdataJobSource: SkogdataJobSource2 = di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<SkogdataJobSource2>() {}).a()) as org.c.b.q<SkogdataJobSource2>, SkogdataJobSource2::class.java), null)
    // The flow SettingsRepository is injected into the aliased settings SettingsRepository, so
    // both types named SettingsRepository take part in this one construction.
    val settingsRepository: SettingsRepository = di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<SettingsRepository>() {}).a()) as org.c.b.q<SettingsRepository>, SettingsRepository::class.java), null)
    val conveyorUpdateDataSource: ConveyorUpdateDataSource = di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<ConveyorUpdateDataSource>() {}).a()) as org.c.b.q<ConveyorUpdateDataSource>, ConveyorUpdateDataSource::class.java), null)
    // The two update data sources, resolved on the previous line and inline here, come from
    // createNetworkSource and createDefaultConfig in this module.
    return SettingsPresenter(settingsLoader, libraryCommonBase, skogdataJobSource, settingsRepository, conveyorUpdateDataSource, di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<LegacyLauncherUpdateDataSource>() {}).a()) as org.c.b.q<LegacyLauncherUpdateDataSource>, LegacyLauncherUpdateDataSource::class.java), null))
}

/**
 * Builds MachineSettingDataSource from a fresh machine settings loader plus five resolved
 * services, passed in constructor order.
 */
private fun createSettingsMachine(di: org.c.a.lU): MachineSettingDataSource {
    val dataSource: DataSource = di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<DataSource>() {}).a()) as org.c.b.q<DataSource>, DataSource::class.java), null)
    // MachineSettingsLoader is an import alias for the SettingsLoader in the machine loader
    // package. It pairs the DataSource with a resolved MachineSetupMapper.
    val machineSettingsLoader = MachineSettingsLoader(dataSource, di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<MachineSetupMapper>() {}).a()) as org.c.b.q<MachineSetupMapper>, MachineSetupMapper::class.java), null))
    val libraryCommonBase: LibraryCommonBase = di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<LibraryCommonBase>() {}).a()) as org.c.b.q<LibraryCommonBase>, LibraryCommonBase::class.java), null)
    val authSession: AuthSession = di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<AuthSession>() {}).a()) as org.c.b.q<AuthSession>, AuthSession::class.java), null)
    val toastService: ToastService = di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<ToastService>() {}).a()) as org.c.b.q<ToastService>, ToastService::class.java), null)
    // AutoSetMachineSettingsRepository is produced by createMapFeature from this module's last
    // registration.
    val autoSetMachineSettingsRepository: AutoSetMachineSettingsRepository = di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<AutoSetMachineSettingsRepository>() {}).a()) as org.c.b.q<AutoSetMachineSettingsRepository>, AutoSetMachineSettingsRepository::class.java), null)
    return MachineSettingDataSource(machineSettingsLoader, libraryCommonBase, authSession, toastService, autoSetMachineSettingsRepository, di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<MachineFeatureSource>() {}).a()) as org.c.b.q<MachineFeatureSource>, MachineFeatureSource::class.java), null))
}

/**
 * Builds AutoSetMachineSettingsRepository from LibraryCommonBase and a DeviceDataSource resolved
 * inline as the second argument. It is registered on the module's last line.
 */
private fun createMapFeature(di: org.c.a.lU): AutoSetMachineSettingsRepository {
    val libraryCommonBase: LibraryCommonBase = di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<LibraryCommonBase>() {}).a()) as org.c.b.q<LibraryCommonBase>, LibraryCommonBase::class.java), null)
    return AutoSetMachineSettingsRepository(libraryCommonBase, di.a().b(org.c.b.f_2(org.c.b.A.a((object : org.c.b.w<DeviceDataSource>() {}).a()) as org.c.b.q<DeviceDataSource>, DeviceDataSource::class.java), null))
}
