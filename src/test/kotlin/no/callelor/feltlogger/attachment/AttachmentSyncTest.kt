package no.callelor.feltlogger.attachment

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.cash.sqldelight.db.SqlDriver
import java.io.File
import java.nio.file.Files
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertContentEquals
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import no.callelor.common.model.source.DataSource
import no.callelor.common.model.toast.ToastEvent
import no.callelor.common.model.toast.ToastService
import no.callelor.feltlogger.core.FeltDatabase
import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.core.LastConnectedTimes
import no.callelor.feltlogger.core.SyncStatusAdapters
import no.callelor.feltlogger.datasources.adapters.forwardStateConverter
import no.callelor.feltlogger.datasources.adapters.harvestRoleConverter
import no.callelor.feltlogger.datasources.adapters.hostingModeConverter
import no.callelor.feltlogger.datasources.adapters.model.AttachmentLocation
import no.callelor.feltlogger.datasources.adapters.model.DeviationStatus
import no.callelor.feltlogger.datasources.adapters.model.HarvestRole
import no.callelor.feltlogger.datasources.attachments.AttachmentRepository
import no.callelor.feltlogger.datasources.events.AppScope
import no.callelor.feltlogger.datasources.files.AttachmentFileStore
import no.callelor.feltlogger.datasources.files.JobFileLocationService
import no.callelor.feltlogger.datasources.files.toJobMinimal
import no.callelor.feltlogger.datasources.gateway.ContractorDataSource
import no.callelor.feltlogger.datasources.gateway.ContractorOrderAttachmentService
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
import no.callelor.library.feature.common.datasource.DefaultFeatureDataSource
import no.callelor.library.feature.common.datasource.FeatureDataSource
import no.callelor.library.feature.common.datasource.FileDataSourceRegistry
import no.callelor.feltlogger.datasources.skogdata.files.AttachmentRepository as SkogDataAttachmentRepository
import org.jetbrains.compose.resources.StringResource

/** Attachments of an order pushed to and fetched from the forestry system, through the libfeltlogg stand-in. */
class AttachmentSyncTest {

    private val folder: File = Files.createTempDirectory("feltlogg").toFile()
    private val scopeJob = SupervisorJob()
    private val drivers = mutableListOf<SqlDriver>()

    @AfterTest
    fun cleanUp() {
        scopeJob.cancel()
        drivers.forEach { it.close() }
        folder.deleteRecursively()
    }

    private val texts = object : DataSource {
        override suspend fun getString(resource: StringResource, vararg formatArgs: Any) = resource.key
    }

    private val job = JobDb("CO-2026-0141", "987654321", "Dalen Skogeierlag SA", 260141L, "Per Dalen", "TO-55120",
        "SO-88141", "DAL-03", "", 1L, HarvestRole.NotSet, DeviationStatus.Produced, false, false, false)

    private class Sync(val sync: AttachmentSync, val records: AttachmentRepository)

    private fun sync(): Sync = runBlocking {
        val db = FeltDatabase(
            driver = createSqliteDriver(File(folder, "feltlogg.db").path, FeltDatabase.Schema, false).also { drivers += it },
            LastConnectedTimesAdapter = LastConnectedTimes(roleAdapter = harvestRoleConverter, serviceTypeAdapter = forwardStateConverter),
            SyncStatusAdaptersAdapter = SyncStatusAdapters(adapter = hostingModeConverter),
        )
        val toasts = object : ToastService {
            override val events = emptyFlow<ToastEvent>()
            override fun showSuccess(message: String) {}
            override fun showInfo(message: String) {}
            override fun showCaution(message: String) {}
            override fun showError(message: String) {}
            override fun showLoading(message: String) {}
            override fun hideIfLoading() {}
        }
        val uploads = object : WorkManagerAdapter {
            override fun onUploadFailed() {}
            override fun onUploadSucceeded() {}
        }
        val bridge = GoNativeBridge(GoCallbackProcessor(CallbackFlow(), uploads, toasts, texts), MachineLocationChannel())
        val go = GoInitializer(GoInitData(folder.path, "debug", "test", "1", "linux"), bridge, texts, GoRpcClient(bridge))
        val registry = FileDataSourceRegistry(folder.path)
        val settings = PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + scopeJob)) {
            File(folder, "settings.preferences_pb")
        }
        val records = AttachmentRepository(db.attachmentQueries)
        val appScope = AppScope()
        val fileStore = AttachmentFileStore(registry, JobFileLocationService(appScope, LibraryCommonBase(settings, registry), records, folder.path))
        val jobs = SkogdataJobSource2(db.serviceQueries, db.attachmentQueries, fileStore, SkogdataClient(go),
            SkogDataOrderDataSource(ContractorDataSource(go, JsonHolder())), ReportVolumeService(), appScope)
        jobs.saveJob(job)
        val online = object : FeatureDataSource by DefaultFeatureDataSource() {
            override fun isConnected() = true
        }
        val server = SkogDataAttachmentRepository(ContractorOrderAttachmentService(go, JsonHolder()), db.attachmentQueries, settings)
        Sync(AttachmentSync(jobs, server, online, records, fileStore), records)
    }

    @Test
    fun anAttachmentMadeInTheAppIsPushedAndComesBackFromTheServer() = runBlocking {
        val (orgNum, orderId) = job.orgNum to job.orderId
        val app = sync()
        val content = "Hogstplan for Dalen nord".encodeToByteArray()
        val stored = app.sync.storeLocalAttachment(job.toJobMinimal(), "plan.pdf", content)
        assertEquals(AttachmentLocation.ONLY_APP, app.records.loadAttachments(orgNum, orderId).single().syncStatus)

        assertEquals(AttachmentSyncResult.ConnectedToSkogData, app.sync.pushToServer(orgNum, orderId))
        assertEquals(AttachmentLocation.SERVER, app.records.loadAttachments(orgNum, orderId).single().syncStatus)

        // Gone from the device: the server's copy is listed, recorded and downloaded again.
        app.records.deleteAttachmentRecord(app.records.loadAttachments(orgNum, orderId).single())
        assertTrue(!File(stored.localPath).exists())
        assertEquals(AttachmentSyncResult.ConnectedToSkogData, app.sync.syncFromServer(orgNum, orderId))
        val fetched = app.records.loadAttachments(orgNum, orderId).single()
        assertEquals("plan.pdf", fetched.fileName)
        assertTrue(fetched.fileId.isNotEmpty())
        assertContentEquals(content, File(fetched.localPath).readBytes())
    }
}
