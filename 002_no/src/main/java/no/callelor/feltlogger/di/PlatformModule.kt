package no.callelor.feltlogger.di

import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.emptyPreferences
import java.io.File
import kotlinx.coroutines.flow.map
import no.callelor.data.map.database.MapDatabase
import no.callelor.feature.edit.data.EditFeatureSource
import no.callelor.feature.map.database.MapDriverFactory
import no.callelor.feltlogger.core.FeltDatabase
import no.callelor.feltlogger.datasources.preferences.AppPreferenceDataSource
import no.callelor.feltlogger.core.LastConnectedTimes
import no.callelor.feltlogger.core.SyncStatusAdapters
import no.callelor.feltlogger.datasources.DeviceDataSource
import no.callelor.feltlogger.datasources.adapters.hostingModeConverter
import no.callelor.feltlogger.datasources.adapters.harvestRoleConverter
import no.callelor.feltlogger.datasources.adapters.forwardStateConverter
import no.callelor.feltlogger.datasources.go.init.GoInitializer
import no.callelor.feltlogger.datasources.flow.SettingsRepository
import no.callelor.feltlogger.datasources.skogdata.files.AttachmentRepository
import no.callelor.feltlogger.datasources.skogdata.reportvolume.ReportVolumeService
import no.callelor.library.data.database.FeltboksAdapter
import no.callelor.library.data.database.FeltboksDatabase
import no.callelor.library.data.database.boksKategoriConverter
import no.callelor.library.data.database.geoJsonConverter
import no.callelor.library.core.common.LibraryCommonBase
import no.callelor.library.store.core.LocationTracker
import no.callelor.library.feature.common.cache.CommonFeatureCache
import no.callelor.library.feature.common.datasource.DefaultFeatureDataSource
import no.callelor.library.feature.common.datasource.FeatureDataSource
import no.callelor.library.startup.AppInitializer
import no.callelor.library.repository.LibraryRepository
import org.kodein.di.DI
import org.kodein.di.DirectDIAware
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance

/**
 * Kodein module defining datasource-related bindings.
 *
 * This module provides the main platform-specific dependencies including:
 * - Database instances
 * - DataStore instances for preferences
 * - Repositories for data access
 * - Initializers for application setup
 *
 * The bindings are organized to ensure proper dependency resolution and
 * singleton instances where appropriate.
 */
val desktopModule = DI.Module("desktop_data_source") {
    /** Configures all datasource-related bindings. */
    fun registerBindings() {
        // Common feature cache, created on each request
        bindProvider<CommonFeatureCache> { provideCommonLibrary() }

        // Edit feature bindings
        bindSingleton<EditFeatureSource> { createEditFeature() }

        // Application initializer
        bindSingleton<AppInitializer> { createDataLibrary() }

        // Common data source
        bindSingleton<FeatureDataSource> { createCommonDataSource() }

        // Preferences repository
        bindSingleton<SettingsRepository> { createFeltloggDataSource() }
        // The start's preferences (whether the onboarding is still to show), read by the navigation host
        bindSingleton { AppPreferenceDataSource(instance()) }

        // Map database and repository
        bindSingleton<MapDriverFactory> { createMapRepository() }
        bindSingleton<LibraryRepository> { createLibraryRepository() }
        bindSingleton<MapDatabase> { createMapDatabase() }

        // Feltlogg backend bindings
        bindSingleton<FeltDatabase> { createFeltloggDatabase() }
        bindSingleton<FeltboksDatabase> { createLibraryCommonDatabase() }

        // Platform settings and Skogdata repositories
        bindSingleton<LibraryCommonBase> { createCommonLibraryService() }
        // The auto report follows the production directory these settings keep.
        bindProvider<LocationTracker> { instance<LibraryCommonBase>() }
        bindSingleton<AttachmentRepository> { createSkogdataService() }
        bindSingleton<ReportVolumeService> { createReportVolumeService() }
        // A provider, so every DeviceDataSource lookup builds a new instance; only the
        // GoInitializer it wraps is shared, if that is bound as a singleton.
        bindProvider<DeviceDataSource> { createInitDataSource() }
    }

    // Bindings are registered when the module is built; rebinding the same type in another module
    // without override would conflict with these.
    registerBindings()
}

/**
 * Provides the common feature cache backed by the platform settings flow.
 */
private fun DirectDIAware.provideCommonLibrary(): CommonFeatureCache {
    // Resolved on every call because CommonFeatureCache is a provider, but LibraryCommonBase is a
    // singleton, so all caches read the same settings flow.
    val library = instance<LibraryCommonBase>()
    // The identity map only rewraps the flow; each collector still subscribes to the same upstream
    // settings.
    return CommonFeatureCache(library.settingsFlow.map { it })
}

/**
 * Creates an Edit feature data source.
 */
private fun createEditFeature(): EditFeatureSource = EditFeatureSource()

/**
 * Creates the application initializer.
 */
private fun createDataLibrary(): AppInitializer = AppInitializer()

/**
 * Creates the common data source.
 */
private fun createCommonDataSource(): FeatureDataSource = DefaultFeatureDataSource()

/**
 * Creates the feltlogg data source with settings preferences.
 */
private fun DirectDIAware.createFeltloggDataSource(): SettingsRepository {
    // The settings file name must not collide with the other preferences files below, since each
    // file gets its own DataStore.
    val appInfo = instance<PathProvider>()
    
    // DataStore expects one active instance per file, which the singleton binding of
    // SettingsRepository keeps to one store for this file.
    val settingsDataStore = PreferenceDataStoreFactory.create(
        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
        produceFile = { File(appInfo.datastoreFile("feltapp_settings.preferences_pb")) }
    )

    return SettingsRepository(
        dataSource = instance(),
        dataStore = settingsDataStore,
        appInfo = instance()
    )
}

/**
 * Creates the map database driver factory.
 */
private fun createMapRepository(): MapDriverFactory = MapDriverFactory()

/**
 * Creates the library repository for data access.
 */
private fun createLibraryRepository(): LibraryRepository = LibraryRepository()

/**
 * Creates and configures the map database.
 */
private fun DirectDIAware.createMapDatabase(): MapDatabase {
    val appInfo = instance<PathProvider>()

    val dbPath = appInfo.databaseFile("map.db")

    // Depends on the singleton MapDriverFactory, so every database path goes through one factory
    // instance; MapDatabase itself is a singleton, so the driver is created once.
    return MapDatabase(instance<MapDriverFactory>().createDriver(dbPath))
}

/**
 * Creates and configures the feltlogg database.
 */
private fun DirectDIAware.createFeltloggDatabase(): FeltDatabase {
    val appInfo = instance<PathProvider>()
    // Each database uses a distinct file name under the same database directory; reusing a name
    // would point two schemas at one file.
    val fileName = appInfo.databaseFile("feltlogg.db")
    // Named adapters must match the column adapters the FeltDatabase schema declares; a missing
    // converter fails at construction, not at query time.
    return FeltDatabase(
        driver = createSqliteDriver(fileName, FeltDatabase.Schema, false),
        LastConnectedTimesAdapter = LastConnectedTimes(
            roleAdapter = harvestRoleConverter,
            serviceTypeAdapter = forwardStateConverter,
        ),
        SyncStatusAdaptersAdapter = SyncStatusAdapters(
            adapter = hostingModeConverter
        )
    )
}

/**
 * Creates and configures the feltboks database.
 */
private fun DirectDIAware.createLibraryCommonDatabase(): FeltboksDatabase {
    val appInfo = instance<PathProvider>()
    val fileName = appInfo.databaseFile("feltboks.db")
    // The third createSqliteDriver argument is true here and false for feltlogg.db, so the two
    // databases are opened with different driver settings.
    return FeltboksDatabase(
        driver = createSqliteDriver(fileName, FeltboksDatabase.Schema, true),
        feltboksAdapter = FeltboksAdapter(
            kategoriAdapter = boksKategoriConverter,
            geoJsonAdapter = geoJsonConverter
        ),
    )
}

/**
 * Creates the platform settings service backed by its own preferences store.
 */
private fun DirectDIAware.createCommonLibraryService(): LibraryCommonBase {
    val appInfo = instance<PathProvider>()
    val settingsDataStore = PreferenceDataStoreFactory.create(
        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
        produceFile = { File(appInfo.datastoreFile("feltlogg_platform_settings.preferences_pb")) }
    )

    // Uses its own preferences file, separate from the SettingsRepository store, so clearing or
    // replacing one store after corruption leaves the other intact.
    return LibraryCommonBase(
        dataSource = settingsDataStore,
        dataSourceRegistry = instance()
    )
}

/**
 * Creates the Skogdata service for attachment handling.
 */
private fun DirectDIAware.createSkogdataService(): AttachmentRepository {
    val appInfo = instance<PathProvider>()
    // A third independent store; a corrupt attachment file is reset to empty preferences without
    // touching either settings store.
    val skogdataDataStore = PreferenceDataStoreFactory.create(
        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
        produceFile = { File(appInfo.datastoreFile("skogdata_attachment.preferences_pb")) }
    )

    // skogdataAttachmentQueries is resolved from the container, so a binding for it must exist
    // elsewhere or this singleton fails on first lookup.
    return AttachmentRepository(
        skogDataService = instance(),
        attachmentDao = instance(),
        syncedTimeStore = skogdataDataStore
    )
}

/**
 * Creates the report volume service.
 */
private fun createReportVolumeService(): ReportVolumeService = ReportVolumeService()

/**
 * Creates the device data source.
 */
private fun DirectDIAware.createInitDataSource(): DeviceDataSource {
    return DeviceDataSource(
        client = instance<GoInitializer>()
    )
}
