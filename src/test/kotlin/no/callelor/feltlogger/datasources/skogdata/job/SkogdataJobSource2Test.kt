package no.callelor.feltlogger.datasources.skogdata.job

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.cash.sqldelight.db.SqlDriver
import java.io.File
import java.nio.file.Files
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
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
import no.callelor.feltlogger.datasources.adapters.model.DeviationStatus
import no.callelor.feltlogger.datasources.adapters.model.HarvestRole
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
import no.callelor.feltlogger.datasources.skogdata.reportvolume.ReportVolumeService
import no.callelor.feltlogger.datasources.skogdata.search.SkogDataOrderDataSource
import no.callelor.feltlogger.di.createSqliteDriver
import no.callelor.feltlogger.features.job.report.WorkManagerAdapter
import no.callelor.library.core.common.LibraryCommonBase
import no.callelor.library.feature.common.datasource.FileDataSourceRegistry
import org.jetbrains.compose.resources.StringResource

/** The job source over the program's job table, with the libfeltlogg stand-in behind its GO calls. */
class SkogdataJobSource2Test {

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

    private fun source(): SkogdataJobSource2 {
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
        val appScope = AppScope()
        val files = JobFileLocationService(appScope, LibraryCommonBase(settings, registry), AttachmentRepository(db.attachmentQueries), folder.path)
        return SkogdataJobSource2(
            db.serviceQueries, db.attachmentQueries, AttachmentFileStore(registry, files), SkogdataClient(go),
            SkogDataOrderDataSource(ContractorDataSource(go, JsonHolder())), ReportVolumeService(), appScope,
        )
    }

    private fun job(orgNum: String, orderId: String, serviceType: DeviationStatus) =
        JobDb(orderId, orgNum, "Dalen Skogeierlag SA", 260141L, "Per Dalen", "TO-55120", "SO-88141", "DAL-03", "",
            1L, HarvestRole.NotSet, serviceType, false, false, false)

    @Test
    fun jobsAreListedPerClientAndTheChosenRoleWinsOverTheServiceType() = runBlocking {
        val jobs = source()
        jobs.saveJob(job("987654321", "CO-2026-0141", DeviationStatus.Produced))
        jobs.saveJob(job("987654321", "CO-2026-0157", DeviationStatus.Forwarded))
        jobs.saveJob(job("911111111", "CO-9", DeviationStatus.Produced))

        assertEquals(listOf("CO-2026-0141", "CO-2026-0157"), jobs.watchJobs("987654321").first().map { it.orderId }.sorted())
        assertEquals(2L, jobs.collectAssignments("987654321").value)

        // No role chosen: a production order is a harvester's job.
        assertEquals(HarvestRole.Harvester, jobs.watchJobNumber("CO-2026-0141", "987654321").first())
        jobs.saveJobResult("CO-2026-0141", "987654321", HarvestRole.Forwarder)
        assertEquals(HarvestRole.Forwarder, jobs.watchJobNumber("CO-2026-0141", "987654321").first())
        // Any other role clears the choice, and the service type decides again.
        jobs.saveJobResult("CO-2026-0141", "987654321", HarvestRole.NotSet)
        assertEquals(HarvestRole.Harvester, jobs.watchJobNumber("CO-2026-0141", "987654321").first())
    }

    @Test
    fun deletingAJobRemovesItsRowAndAnUnknownJobDeletesNothing() = runBlocking {
        val jobs = source()
        jobs.saveJob(job("987654321", "CO-2026-0141", DeviationStatus.Produced))
        jobs.saveJob(job("987654321", "CO-2026-0157", DeviationStatus.Forwarded))

        assertFailsWith<NullPointerException> { jobs.deleteActiveJob("CO-404", "987654321") }
        assertEquals(2, jobs.watchJobs("987654321").first().size)

        jobs.deleteActiveJob("CO-2026-0141", "987654321")
        assertEquals(listOf("CO-2026-0157"), jobs.watchJobs("987654321").first().map { it.orderId })
    }
}
