package no.callelor.feltlogger

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.cash.sqldelight.db.SqlDriver
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import no.callelor.common.model.registry.DataSourceRegistry
import no.callelor.common.model.source.DataSource
import no.callelor.common.model.toast.ToastEvent
import no.callelor.common.model.toast.ToastService
import no.callelor.feltlogger.core.FeltDatabase
import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.core.LastConnectedTimes
import no.callelor.feltlogger.core.SyncStatusAdapters
import no.callelor.feltlogger.datasources.adapters.forwardStateConverter
import no.callelor.feltlogger.datasources.adapters.harvestRoleConverter
import no.callelor.feltlogger.datasources.adapters.model.DeviationStatus
import no.callelor.feltlogger.datasources.adapters.model.HarvestRole
import no.callelor.feltlogger.datasources.adapters.hostingModeConverter
import no.callelor.feltlogger.datasources.attachments.AttachmentRepository
import no.callelor.feltlogger.datasources.events.AppScope
import no.callelor.feltlogger.datasources.files.AttachmentFileStore
import no.callelor.feltlogger.datasources.files.JobFileLocationService
import no.callelor.feltlogger.datasources.gateway.ContractorDataSource
import no.callelor.feltlogger.datasources.gateway.JsonHolder
import no.callelor.feltlogger.datasources.gateway.SkogdataClient
import no.callelor.feltlogger.datasources.go.events.CallbackFlow
import no.callelor.feltlogger.datasources.go.init.GoCallbackProcessor
import no.callelor.feltlogger.datasources.go.init.GoInitData
import no.callelor.feltlogger.datasources.go.init.GoInitializer
import no.callelor.feltlogger.datasources.go.init.GoNativeBridge
import no.callelor.feltlogger.datasources.go.init.MachineLocationChannel
import no.callelor.feltlogger.datasources.go.nativecalls.GoRpcClient
import no.callelor.feltlogger.datasources.skogdata.job.SkogdataJobSource2
import no.callelor.feltlogger.datasources.skogdata.reportvolume.ReportVolumeService
import no.callelor.feltlogger.datasources.skogdata.search.SkogDataOrderDataSource
import no.callelor.feltlogger.di.createSqliteDriver
import no.callelor.feltlogger.features.job.report.WorkManagerAdapter
import no.callelor.library.core.common.LibraryCommonBase
import no.callelor.library.feature.common.datasource.FeatureDataSource
import no.callelor.library.feature.common.datasource.FileDataSourceRegistry
import org.jetbrains.compose.resources.StringResource

/**
 * What the tests of the native-side jobs share: a data folder of their own, the libfeltlogg stand-in started through
 * the program's GoInitializer over it (no toasts, no upload work), and, when a test asks for them, the program's
 * database, settings and job files in that folder. [close] ends it all and removes the folder.
 */
class NativeTestRig(prefix: String = "feltlogg") {
    val folder: File = Files.createTempDirectory(prefix).toFile()
    private val scopeJob = SupervisorJob()
    private val drivers = mutableListOf<SqlDriver>()

    val texts = object : DataSource {
        override suspend fun getString(resource: StringResource, vararg formatArgs: Any) = resource.key
    }
    val callbacks = CallbackFlow()
    val bridge = GoNativeBridge(
        GoCallbackProcessor(
            callbacks,
            object : WorkManagerAdapter {
                override fun onUploadFailed() {}
                override fun onUploadSucceeded() {}
            },
            SilentToasts,
            texts,
        ),
        MachineLocationChannel(),
    )
    val go = GoInitializer(GoInitData(folder.path, "debug", "test", "1", "linux"), bridge, texts, GoRpcClient(bridge))
    val appScope = AppScope()

    val db: FeltDatabase by lazy {
        FeltDatabase(
            driver = createSqliteDriver(File(folder, "feltlogg.db").path, FeltDatabase.Schema, false).also { drivers += it },
            LastConnectedTimesAdapter = LastConnectedTimes(roleAdapter = harvestRoleConverter, serviceTypeAdapter = forwardStateConverter),
            SyncStatusAdaptersAdapter = SyncStatusAdapters(adapter = hostingModeConverter),
        )
    }
    val registry by lazy { FileDataSourceRegistry(folder.path) }
    val settings by lazy {
        PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + scopeJob)) {
            File(folder, "settings.preferences_pb")
        }
    }
    val records by lazy { AttachmentRepository(db.attachmentQueries) }
    val fileStore by lazy {
        AttachmentFileStore(registry, JobFileLocationService(appScope, LibraryCommonBase(settings, registry), records, folder.path))
    }

    /** Files kept straight under the folder, by name (no folder layout of the program's own registry). */
    val plainFiles = object : DataSourceRegistry {
        override fun getFile(name: String) = File(folder, name)
        override fun saveFile(name: String, bytes: ByteArray) = getFile(name).also { it.writeBytes(bytes) }
        override fun prepareFile(path: String) {}
        override fun getZipFile(name: String) = getFile("$name.zip")
        override fun ensureDirectory(path: String) {}
        override fun ensureFilePath(path: String) {}
    }

    /** The program's job source over this rig's database and files, logging in through [client]. */
    fun jobSource(client: SkogdataClient = SkogdataClient(go)) = SkogdataJobSource2(
        db.serviceQueries, db.attachmentQueries, fileStore, client,
        SkogDataOrderDataSource(ContractorDataSource(go, JsonHolder())), ReportVolumeService(), appScope,
    )

    /** Stores the seed's order CO-2026-0141 of client 987654321 as a job and makes it the current one. */
    fun openSeedJob() {
        db.serviceQueries.insertJob(
            JobDb("CO-2026-0141", "987654321", "Dalen Skogeierlag SA", 260141L, "Per Dalen", "TO-55120", "SO-88141", "DAL-03", "",
                1L, HarvestRole.NotSet, DeviationStatus.Produced, false, false, false),
        )
        db.serviceQueries.setActiveJob("987654321", "CO-2026-0141")
    }

    fun close() {
        scopeJob.cancel()
        drivers.forEach { it.close() }
        folder.deleteRecursively()
    }
}

/** A toast service that shows nothing, for the tests whose jobs raise toasts nobody reads. */
object SilentToasts : ToastService {
    override val events = emptyFlow<ToastEvent>()
    override fun showSuccess(message: String) {}
    override fun showInfo(message: String) {}
    override fun showCaution(message: String) {}
    override fun showError(message: String) {}
    override fun showLoading(message: String) {}
    override fun hideIfLoading() {}
}

/** A network status that is always online with a session, for the tests whose jobs need the connection. */
object AlwaysOnline : FeatureDataSource {
    override fun isConnected() = true
    override fun isOnline() = true
    override fun isAvailable() = true
    override fun hasSession() = true
    override fun accessTokenFlow() = flowOf<String?>(null)
    override fun setAccessToken(token: String?) {}
}
