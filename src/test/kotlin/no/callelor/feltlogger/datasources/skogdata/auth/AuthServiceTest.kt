package no.callelor.feltlogger.datasources.skogdata.auth

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.cash.sqldelight.db.SqlDriver
import java.io.File
import java.nio.file.Files
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertTrue
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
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
import no.callelor.feltlogger.datasources.go.auth.GOAuthenticationService
import no.callelor.feltlogger.datasources.go.events.CallbackFlow
import no.callelor.feltlogger.datasources.skogdata.job.SkogdataJobSource2
import no.callelor.feltlogger.core.LoggedInOrgUserDb
import no.callelor.feltlogger.core.LoggedInOrgUserQueries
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

/** A login to a client's forestry system through AuthService, against the libfeltlogg stand-in and its seed users. */
class AuthServiceTest {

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

    private class Login(val auth: AuthService, val users: LoggedInOrgUserQueries, val jobs: SkogdataJobSource2)

    private fun login(): Login {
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
        val callbacks = CallbackFlow()
        val bridge = GoNativeBridge(GoCallbackProcessor(callbacks, uploads, toasts, texts), MachineLocationChannel())
        val go = GoInitializer(GoInitData(folder.path, "debug", "test", "1", "linux"), bridge, texts, GoRpcClient(bridge))
        val registry = FileDataSourceRegistry(folder.path)
        val settings = PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + scopeJob)) {
            File(folder, "settings.preferences_pb")
        }
        val appScope = AppScope()
        val files = JobFileLocationService(appScope, LibraryCommonBase(settings, registry), AttachmentRepository(db.attachmentQueries), folder.path)
        val client = SkogdataClient(go)
        val jobs = SkogdataJobSource2(
            db.serviceQueries, db.attachmentQueries, AttachmentFileStore(registry, files), client,
            SkogDataOrderDataSource(ContractorDataSource(go, JsonHolder())), ReportVolumeService(), appScope,
        )
        return Login(AuthService(db.settingsQueries, client, jobs, GOAuthenticationService(callbacks), appScope), db.settingsQueries, jobs)
    }

    @Test
    fun aLoginIsKeptWithTheClientsJobCountAndEndsWhenGoLogsItOut() = runBlocking {
        val login = login()
        login.jobs.saveJob(JobDb("CO-2026-0141", "987654321", "Dalen Skogeierlag SA", 260141L, "Per Dalen", "TO-55120",
            "SO-88141", "DAL-03", "", 1L, HarvestRole.NotSet, DeviationStatus.Produced, false, false, false))

        assertEquals(1L, login.auth.queryAssignmentCount("nordli.drift", "dalen-2026", "987654321", true).value)
        assertEquals(
            listOf(LoggedInOrgUserDb("987654321", "nordli.drift", "dalen-2026", fromFelLoggUser = true, isSkogData = true)),
            login.users.getAllUsers().executeAsList(),
        )

        // GO forgets the password, which ends its login and is reported back as a logout.
        login.auth.logout("987654321", "nordli.drift")
        withTimeout(5_000) { while (login.users.getAllUsers().executeAsList().isNotEmpty()) delay(20) }
    }

    @Test
    fun aRefusedLoginKeepsNoUser() = runBlocking {
        val login = login()
        assertFailsWith<AuthenticationException> { login.auth.queryAssignmentCount("nordli.drift", "wrong", "987654321", false) }
        assertTrue(login.users.getAllUsers().executeAsList().isEmpty())
    }
}
