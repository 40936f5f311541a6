/*
 * Assembles the application's object graph: the private createAppModule pulls in eight included
 * modules, then registers one provide function per type, each keyed by typeToken. Every provide
 * function casts its context to lV, looks up what it needs by token and constructs its result.
 * Resolving one type therefore pulls in its whole chain; for example, AutoReporter needs
 * AutoReportConfigDataSource, which needs AppConfigLoader. getAppModule builds this graph once
 * through appModuleLazy, while the public createAppModule overload builds a separate lo named
 * "app_temp" and hands it to DesktopStartupAction.
 */
package no.callelor.feltlogger.di

import androidx.compose.ui.window.FrameWindowScope
import io.github.a.a.c_2
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import no.callelor.common.model.session.AuthSession
import no.callelor.common.model.source.DataSource
import no.callelor.common.model.geometry.GeometryResolver
import no.callelor.common.model.registry.DataSourceRegistry
import no.callelor.common.model.toast.ToastService
import no.callelor.feature.formengine.engine.FormEngine2
import no.callelor.feature.request.FeatureRequest
import no.callelor.feltlogger.AppLifecycleObserver
import no.callelor.feltlogger.DesktopStartupAction
import no.callelor.feltlogger.UnitUtil
import no.callelor.feltlogger.app.AppConfig
import no.callelor.feltlogger.toast.ToastController
import no.callelor.feltlogger.datasources.auth.FeltLoggUserMapper
import no.callelor.feltlogger.datasources.auth.UserDataSource
import no.callelor.feltlogger.datasources.autoreport.AutoReportConfigDataSourceImpl
import no.callelor.feltlogger.datasources.events.AppScope
import no.callelor.feltlogger.datasources.gateway.AppConfigLoader
import no.callelor.feltlogger.datasources.gateway.GoServiceController
import no.callelor.feltlogger.features.navigation.NavigationDispatcher
import no.callelor.library.feature.common.datasource.FileDataSourceRegistry
import no.callelor.library.logging.DatabaseDriverFactory
import no.callelor.library.logging.LogForwarder
import no.callelor.library.logging.LogSettings
import no.callelor.library.logging.Logger
import no.callelor.library.logging.database.LogDatabase
import no.callelor.library.startup.AppInitializer
import no.callelor.library.store.core.LocationTracker
import no.callelor.library.store.core.StoreConfigLoader
import no.callelor.library.store.data.autoreport.AutoReporter
import no.callelor.library.core.domain.autoreport.config.AutoReportConfigDataSource
import no.callelor.library.store.data.local.FeltBoksStore
import no.callelor.library.store.feature.FeatureStore
import no.callelor.shared.data.core.geometry.DataSourceGeometryResolver
import no.callelor.shared.data.preferences.PreferencesAdapter
import no.callelor.shared.data.preferences.PreferencesDataSource
import no.callelor.feltlogger.app.FeltLoggPlatform
import no.callelor.feltlogger.app.ScreenStateViewModel
import no.callelor.feature.login.SignInAction
import no.callelor.feltlogger.features.login.CalleLorLoginViewModel
import no.callelor.feltlogger.features.login.FeltLoggSignInAction
import no.callelor.feltlogger.features.onboarding.model.PermissionChecker
import no.callelor.feltlogger.features.settings.settings.AppSettingsStore
import no.callelor.feltlogger.features.onboarding.OnBoardingHost
import no.callelor.feltlogger.features.onboarding.OnBoardingViewModel
import no.callelor.feltlogger.features.session.SessionMonitor
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance
import org.c.a.a.m
import org.c.a.lU
import org.c.a.lV
import org.c.a.lo
import org.c.b.A
import org.c.b.f_2
import obfshim.*

internal fun getAppModule(): lo = appModuleLazy.value

/**
 * Main's entry: DesktopStartupAction sets the window up and hands over the single app module.
 */
fun createAppModule(appName: String, window: FrameWindowScope): lo =
    MutableStateFlow(lo("app_temp") {}).also { DesktopStartupAction(appName, window, it) }.value

/**
 * Kotlin's lazy runs the zero-argument createAppModule on the first getAppModule call only and
 * returns the same value afterwards. Its default synchronized mode keeps concurrent first callers
 * from building two graphs.
 */
private val appModuleLazy: kotlin.Lazy<lo> =
    lazy { createAppModule() }

/**
 * The included modules are added first and the type-keyed registrations follow. Those
 * registrations look up AppConfig, AppInitializer, UserDataSource, UnitUtil, GoServiceController,
 * AppConfigLoader and LocationTracker, and no provide function in this file constructs any of
 * them.
 */
private fun createAppModule() = lo("app") {
    a(DesktopModule)
    a(DatabaseModule)
    a(DataSourceQualifierModule)
    a(MultiDataSourceModule)
    a(ApiModule)
    a(RepositoryModule)
    a(ViewModelModule)
    a(CommonModule)
    // FeltBoksStore is built by provideLocationTracker, and several other provide functions are
    // also named after something other than what they return. When tracing a binding, search by
    // the typeToken type rather than by the function name.
    a(null, null, org.c.a.a.w(c(), a(), b(), typeToken<FeltBoksStore>(), null, true) { provideLocationTracker(this) })
    a(null, null, org.c.a.a.w(c(), a(), b(), typeToken<FeatureStore>(), null, true) { provideFeatureStore(this) })
    a(null, null, org.c.a.a.w(c(), a(), b(), typeToken<AppScope>(), null, true) { provideLocalDatasource(this) })
    a(null, null, org.c.a.a.w(c(), a(), b(), typeToken<ToastService>(), null, true) { provideRemoteSource(this) })
    a(null, null, org.c.a.a.w(c(), a(), b(), typeToken<AuthSession>(), null, true) { provideServiceAdapter(this) })
    // The registrations that call q pass functions taking lU (FeatureRequest, FeltLoggUserMapper,
    // GeometryResolver, FormEngine2, AutoReporter), and the rest pass functions taking m<*>. A new
    // provide function's parameter type has to match the call it is passed to.
    a(null, null, org.c.a.a.q(a(), typeToken<FeatureRequest>()) { provideFeatureRequest(this) })
    a(null, null, org.c.a.a.w(c(), a(), b(), typeToken<DataSource>(), null, true) { provideDecorator(this) })
    a(null, null, org.c.a.a.w(c(), a(), b(), typeToken<Logger>(), null, true) { provideLogDatabaseRepository(this) })
    a(null, null, org.c.a.a.w(c(), a(), b(), typeToken<DataSourceRegistry>(), null, true) { provideDatasourceFromSettings(this) })
    a(null, null, org.c.a.a.w(c(), a(), b(), typeToken<PreferencesAdapter>(), null, true) { provideAdapterWithPreferences(this) })
    a(null, null, org.c.a.a.q(a(), typeToken<FeltLoggUserMapper>()) { provideStore(this) })
    a(null, null, org.c.a.a.q(a(), typeToken<GeometryResolver>()) { provideResultAdapter(this) })
    a(null, null, org.c.a.a.w(c(), a(), b(), typeToken<AppLifecycleObserver>(), null, true) { provideNoopResult(this) })
    a(null, null, org.c.a.a.q(a(), typeToken<FormEngine2>()) { provideFormEngine(this) })
    a(null, null, org.c.a.a.w(c(), a(), b(), typeToken<AutoReportConfigDataSource>(), null, true) { provideCacheRepository(this) })
    a(null, null, org.c.a.a.q(a(), typeToken<AutoReporter>()) { provideResultHandler(this) })
}

// The included modules under the names createAppModule gives them: the platform (desktop) module,
// the query objects, the Ktor api client and the repositories.
private val DesktopModule: lo get() = createDesktopModule()
/**
 * A get() property is evaluated on every read. DesktopModule therefore runs createDesktopModule()
 * each time it is read, while these three just forward whatever database, apiDefinition and
 * desktopRepositoryModule hold.
 */
private val DatabaseModule: lo get() = database
private val ApiModule: lo get() = apiDefinition
private val RepositoryModule: lo get() = desktopRepositoryModule
// The native side's data sources: the bridge to libfeltlogg, its client and the gateways
// (StartModules.kt). PlatformModule's "desktop_data_source" comes in through DesktopModule.
private val MultiDataSourceModule: lo get() = multiDataSourceModule

// The screen models of the start: the Go init state shown over the main content, the window's
// screen state (one for the window and every screen), onboarding and the FeltLogg login. The
// desktop view models (MainViewModel, ...) come in through DesktopModule.
private val ViewModelModule: lo = lo("start_view_model") {
    // bindSingleton keeps the first SessionMonitor for every later lookup. Each of its four
    // arguments is resolved by instance() from the constructor's parameter type.
    bindSingleton { SessionMonitor(instance(), instance(), instance(), instance()) }
    bindSingleton { ScreenStateViewModel(instance(), instance()) }
    // bindProvider builds a new OnBoardingViewModel on each lookup, so every OnBoardingHost below
    // gets its own model instead of sharing state.
    bindProvider { OnBoardingViewModel(instance(), instance(), instance(), instance(), instance(), instance()) }
    // The onboarding screen's model, over a fresh OnBoardingViewModel.
    bindProvider { OnBoardingHost(instance()) }
    // Also a provider, so each lookup gets a fresh CalleLorLoginViewModel over one resolved
    // dependency.
    bindProvider { CalleLorLoginViewModel(instance()) }
    // What onboarding and the FeltLogg login build on: the permission texts, the app settings and the
    // login's requests, answered by the user data source.
    bindSingleton { PermissionChecker(instance()) }
    bindSingleton { AppSettingsStore(instance()) }
    // The explicit SignInAction type argument registers FeltLoggSignInAction under the interface.
    // Without it, the binding would be keyed by the concrete class and a SignInAction lookup would
    // not find it.
    bindProvider<SignInAction> { FeltLoggSignInAction(instance(), instance()) }
}

// What the main content reads about this run.
private val CommonModule: lo = lo("common") {
    bindSingleton { FeltLoggPlatform() }
    // The log database's driver and the log's level, for the Logger bound below.
    bindSingleton { DatabaseDriverFactory() }
    bindSingleton { LogSettings() }
    // The FeltBoks store keeps its files in the app's data directory.
    bindSingleton { StoreConfigLoader(File(instance<AppConfig>().dataDirectory())) }
}

// Generic type token for T, as the container uses it to look up and register bindings.
@Suppress("UNCHECKED_CAST")
private inline fun <reified T : Any> typeToken() =
    f_2((A.a(object : org.c.b.w<T>() {}.a()) as org.c.b.q<T>?)!!, T::class.java)

/**
 * Builds FeltBoksStore over the StoreConfigLoader from CommonModule. The lookup runs when the
 * store is built, not when the graph is assembled.
 */
private fun provideLocationTracker(context: m<*>): FeltBoksStore {
    val appScope = (context as lV).a()
    val appConfig = appScope.b(typeToken<StoreConfigLoader>(), null)
    return FeltBoksStore(configLoader = appConfig)
}

/**
 * The context is not used, because FeatureStore is built with no arguments.
 */
private fun provideFeatureStore(context: m<*>): FeatureStore {
    return FeatureStore()
}

/**
 * AppScope is built with no arguments; ToastController, NavigationDispatcher and
 * AppLifecycleObserver each look it up.
 */
private fun provideLocalDatasource(context: m<*>): AppScope {
    return AppScope()
}

/**
 * Exposes a ToastController as ToastService with the AppScope as its settings argument, so
 * resolving ToastService resolves AppScope first.
 */
private fun provideRemoteSource(context: m<*>): ToastService {
    val appScope = (context as lV).a()
    val appConfig = appScope.b(typeToken<AppScope>(), null)
    return ToastController(settings = appConfig)
}

/**
 * Exposes a NavigationDispatcher as AuthSession over the same AppScope lookup.
 */
private fun provideServiceAdapter(context: m<*>): AuthSession {
    val appScope = (context as lV).a()
    val appConfig = appScope.b(typeToken<AppScope>(), null)
    return NavigationDispatcher(scope = appConfig)
}

/**
 * The chain behind FeatureRequest runs through ToastService to ToastController to AppScope, and
 * through DataSource to PreferencesDataSource to PreferencesAdapter to AppConfig.
 */
private fun provideFeatureRequest(context: lU): FeatureRequest {
    val appScope = (context as lV).a()
    val appConfig = appScope.b(typeToken<ToastService>(), null)
    val appScope2 = (context as lV).a()
    // The same shared DataSource (a PreferencesDataSource) backs FeatureRequest, GeometryResolver,
    // FormEngine2 and the observer's sessionRepository argument.
    val appConfig2 = appScope2.b(typeToken<DataSource>(), null)
    return FeatureRequest(remoteSource = appConfig, localDataSource = appConfig2)
}

/**
 * Because the DataSource binding is a PreferencesDataSource, its content comes from the adapter
 * that is built from AppConfig's logDirectory and language.
 */
private fun provideDecorator(context: m<*>): DataSource {
    val appScope = (context as lV).a()
    val appConfig = appScope.b(typeToken<PreferencesAdapter>(), null)
    return PreferencesDataSource(adapter = appConfig)
}

/**
 * Opens the log database at the path that AppConfig.translate returns for "log.db", using a driver
 * from the DatabaseDriverFactory singleton. The database is then paired with the LogSettings
 * singleton.
 */
private fun provideLogDatabaseRepository(context: m<*>): Logger {
    val appScope = (context as lV).a()
    val appConfig = appScope.b(typeToken<AppConfig>(), null)
    val appScope2 = (context as lV).a()
    val appConfig2 = appScope2.b(typeToken<DatabaseDriverFactory>(), null)
    val database = LogDatabase.create(appConfig2.createDriver(appConfig.translate("log.db")))
    val appScope3 = (context as lV).a()
    // Inside also, a LogForwarder is made from the finished Logger and passed to c_2.a. The Logger
    // itself is returned unchanged, and the forwarder exists only once this binding has been
    // built.
    return Logger(
        database = database, settings = appScope3.b(typeToken<LogSettings>(), null)
    ).also { c_2.a(LogForwarder(logger = it)) }
}

/**
 * The registry works over AppConfig.logDirectory, the same directory that
 * provideAdapterWithPreferences gives PreferencesAdapter.
 */
private fun provideDatasourceFromSettings(context: m<*>): DataSourceRegistry {
    val appScope = (context as lV).a()
    val appConfig = appScope.b(typeToken<AppConfig>(), null)
    return FileDataSourceRegistry(logDirectory = appConfig.logDirectory)
}

private fun provideAdapterWithPreferences(context: m<*>): PreferencesAdapter {
    val appScope = (context as lV).a()
    val appConfig = appScope.b(typeToken<AppConfig>(), null)
    // The language is passed as a lambda, so getLanguage() runs whenever the adapter invokes it
    // rather than once here. The adapter always sees whatever that call returns at the moment.
    return PreferencesAdapter(logDirectory = appConfig.logDirectory, preferences = { appConfig.getLanguage() })
}

private fun provideStore(context: lU): FeltLoggUserMapper {
    return FeltLoggUserMapper()
}

/**
 * DataSourceGeometryResolver reads from the DataSource binding, passed as its adapter.
 */
private fun provideResultAdapter(context: lU): GeometryResolver {
    val appScope = (context as lV).a()
    val appConfig = appScope.b(typeToken<DataSource>(), null)
    return DataSourceGeometryResolver(adapter = appConfig)
}

/**
 * Parameter names and looked-up types differ, so map them by type. AppInitializer goes to
 * appInitializer, AppScope to coroutineLauncher, UserDataSource to featureFlags, UnitUtil to
 * syncManager, DataSource to sessionRepository and GoServiceController to dataSyncer.
 */
private fun provideNoopResult(context: m<*>): AppLifecycleObserver {
    val appScope = (context as lV).a()
    val appConfig = appScope.b(typeToken<AppInitializer>(), null)
    val appScope2 = (context as lV).a()
    val appConfig2 = appScope2.b(typeToken<AppScope>(), null)
    val appScope3 = (context as lV).a()
    val appConfig3 = appScope3.b(typeToken<UserDataSource>(), null)
    val appScope4 = (context as lV).a()
    val appConfig4 = appScope4.b(typeToken<UnitUtil>(), null)
    val appScope5 = (context as lV).a()
    val appConfig5 = appScope5.b(typeToken<DataSource>(), null)
    val appScope6 = (context as lV).a()
    val appConfig6 = appScope6.b(typeToken<GoServiceController>(), null)
    return AppLifecycleObserver(
        appInitializer = appConfig,
         coroutineLauncher = appConfig2,
        featureFlags = appConfig3,
        syncManager = appConfig4,
        sessionRepository = appConfig5,
        dataSyncer = appConfig6
    )
}

/**
 * FormEngine2 takes the DataSource as its only, positional argument.
 */
private fun provideFormEngine(context: lU): FormEngine2 {
    val appScope = (context as lV).a()
    val appConfig = appScope.b(typeToken<DataSource>(), null)
    return FormEngine2(appConfig)
}

/**
 * Exposes AutoReportConfigDataSourceImpl under the AutoReportConfigDataSource interface, built
 * over AppConfigLoader.
 */
private fun provideCacheRepository(context: m<*>): AutoReportConfigDataSource {
    val appScope = (context as lV).a()
    val appConfig = appScope.b(typeToken<AppConfigLoader>(), null)
    return AutoReportConfigDataSourceImpl(repository = appConfig)
}

/**
 * Resolving AutoReporter looks up LocationTracker and then AutoReportConfigDataSource, which runs
 * provideCacheRepository and so resolves AppConfigLoader. An exception anywhere in that chain
 * propagates out of the AutoReporter lookup.
 */
private fun provideResultHandler(context: lU): AutoReporter {
    val appScope = (context as lV).a()
    val appConfig = appScope.b(typeToken<LocationTracker>(), null)
    val appScope2 = (context as lV).a()
    val appConfig2 = appScope2.b(typeToken<AutoReportConfigDataSource>(), null)
    return AutoReporter(tracker = appConfig, configRepository = appConfig2)
}
