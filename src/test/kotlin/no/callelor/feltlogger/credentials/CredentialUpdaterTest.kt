package no.callelor.feltlogger.credentials

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.cash.sqldelight.db.SqlDriver
import java.io.File
import java.lang.reflect.Proxy
import java.nio.file.Files
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertTrue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import no.callelor.common.model.account.AccountType
import no.callelor.common.model.source.DataSource
import no.callelor.common.model.toast.ToastEvent
import no.callelor.common.model.toast.ToastService
import no.callelor.feature.admin.data.sync.AdminSyncer
import no.callelor.feature.admin.settings.data.FeatureAdSource
import no.callelor.feltlogger.cleanup.CredentialRemover
import no.callelor.feltlogger.core.FeltDatabase
import no.callelor.feltlogger.core.LastConnectedTimes
import no.callelor.feltlogger.core.LoggedInOrgUserDb
import no.callelor.feltlogger.core.SyncStatusAdapters
import no.callelor.feltlogger.datasources.adapters.forwardStateConverter
import no.callelor.feltlogger.datasources.adapters.harvestRoleConverter
import no.callelor.feltlogger.datasources.adapters.hostingModeConverter
import no.callelor.feltlogger.datasources.attachments.AttachmentRepository
import no.callelor.feltlogger.datasources.auth.FeltBoks
import no.callelor.feltlogger.datasources.auth.FeltLoggUserMapper
import no.callelor.feltlogger.datasources.auth.LoggedIn
import no.callelor.feltlogger.datasources.auth.SkogDataLogin
import no.callelor.feltlogger.datasources.auth.Team
import no.callelor.feltlogger.datasources.auth.TeamMember
import no.callelor.feltlogger.datasources.auth.TeamMemberSelected
import no.callelor.feltlogger.datasources.auth.UserDataSource
import no.callelor.feltlogger.datasources.clients.ClientsDataSource
import no.callelor.feltlogger.datasources.events.AppScope
import no.callelor.feltlogger.datasources.files.AttachmentFileStore
import no.callelor.feltlogger.datasources.files.JobFileLocationService
import no.callelor.feltlogger.datasources.gateway.AuthenticationService
import no.callelor.feltlogger.datasources.gateway.ContractorDataSource
import no.callelor.feltlogger.datasources.gateway.JsonHolder
import no.callelor.feltlogger.datasources.gateway.OrganizationClientsDataSource
import no.callelor.feltlogger.datasources.gateway.SkogdataClient
import no.callelor.feltlogger.datasources.go.auth.GOAuthenticationService
import no.callelor.feltlogger.datasources.go.events.CallbackFlow
import no.callelor.feltlogger.datasources.go.init.GoCallbackProcessor
import no.callelor.feltlogger.datasources.go.init.GoInitData
import no.callelor.feltlogger.datasources.go.init.GoInitializer
import no.callelor.feltlogger.datasources.go.init.GoNativeBridge
import no.callelor.feltlogger.datasources.go.init.MachineLocationChannel
import no.callelor.feltlogger.datasources.go.nativecalls.GoRpcClient
import no.callelor.feltlogger.datasources.skogdata.auth.AuthService
import no.callelor.feltlogger.datasources.skogdata.auth.UserRepository
import no.callelor.feltlogger.datasources.skogdata.job.SkogdataJobSource2
import no.callelor.feltlogger.datasources.skogdata.reportvolume.ReportVolumeService
import no.callelor.feltlogger.datasources.skogdata.search.SkogDataOrderDataSource
import no.callelor.feltlogger.di.createSqliteDriver
import no.callelor.feltlogger.features.job.report.WorkManagerAdapter
import no.callelor.feltlogger.tracker.WorkerEvent
import no.callelor.feltlogger.tracker.WorkerTriggerImpl
import no.callelor.library.core.common.LibraryCommonBase
import no.callelor.library.feature.common.datasource.FileDataSourceRegistry
import no.callelor.library.store.core.StoreConfigLoader
import no.callelor.library.store.data.local.FeltBoksStore
import org.jetbrains.compose.resources.StringResource

/**
 * The worker's credential update: the logins and FeltBoks units of the signed-in member's team are
 * stored on this machine and GO is logged in to the client's forestry system (the libfeltlogg
 * stand-in: client 987654321 with its user nordli.drift).
 */
class CredentialUpdaterTest {

    private val folder: File = Files.createTempDirectory("feltlogg-credentials").toFile()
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

    private val db = FeltDatabase(
        driver = createSqliteDriver(File(folder, "feltlogg.db").path, FeltDatabase.Schema, false).also { drivers += it },
        LastConnectedTimesAdapter = LastConnectedTimes(roleAdapter = harvestRoleConverter, serviceTypeAdapter = forwardStateConverter),
        SyncStatusAdaptersAdapter = SyncStatusAdapters(adapter = hostingModeConverter),
    )
    private val callbacks = CallbackFlow()
    private val bridge = GoNativeBridge(
        GoCallbackProcessor(
            callbacks,
            object : WorkManagerAdapter {
                override fun onUploadFailed() {}
                override fun onUploadSucceeded() {}
            },
            object : ToastService {
                override val events = emptyFlow<ToastEvent>()
                override fun showSuccess(message: String) {}
                override fun showInfo(message: String) {}
                override fun showCaution(message: String) {}
                override fun showError(message: String) {}
                override fun showLoading(message: String) {}
                override fun hideIfLoading() {}
            },
            texts,
        ),
        MachineLocationChannel(),
    )
    private val go = GoInitializer(GoInitData(folder.path, "debug", "test", "1", "linux"), bridge, texts, GoRpcClient(bridge))
    private val appScope = AppScope()
    private val skogdata = SkogdataClient(go)
    private val users = UserRepository(db.settingsQueries)
    private val boxes = FeltBoksStore(StoreConfigLoader(File(folder, "stores")))

    private fun authService(): AuthService {
        val registry = FileDataSourceRegistry(folder.path)
        val settings = PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + scopeJob)) {
            File(folder, "settings.preferences_pb")
        }
        val records = AttachmentRepository(db.attachmentQueries)
        val fileStore = AttachmentFileStore(registry, JobFileLocationService(appScope, LibraryCommonBase(settings, registry), records, folder.path))
        val jobs = SkogdataJobSource2(db.serviceQueries, db.attachmentQueries, fileStore, skogdata,
            SkogDataOrderDataSource(ContractorDataSource(go, JsonHolder())), ReportVolumeService(), appScope)
        return AuthService(db.settingsQueries, skogdata, jobs, GOAuthenticationService(callbacks), appScope)
    }

    /** The member signed in with their team picked; the team holds [login] and one FeltBoks. */
    private fun updater(login: SkogDataLogin): CredentialUpdater {
        val auth = authService()
        // The admin pages are not opened here, so their source is never called.
        val admin = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeatureAdSource::class.java)) { _, method, _ ->
            error("admin source not used: ${method.name}")
        } as FeatureAdSource
        val source = UserDataSource(
            AuthenticationService(go), WorkerTriggerImpl(MutableSharedFlow<WorkerEvent>()), FeltLoggUserMapper(), appScope,
            CredentialRemover(users, boxes, auth, AdminSyncer(admin)),
        )
        val member = TeamMember(1001, "+4790000001", "Kari", "Hogstad", "")
        val team = Team(101, "Lag Nordli 1", listOf(FeltBoks("FB-0501", "boks-501", "FeltBoks 501", true, false)), listOf(login))
        source.mutableState.value = LoggedIn("+4790000001", "Kari", "Hogstad", "", AccountType.MobileNumber, false,
            TeamMemberSelected(listOf(team), listOf(member), member, team))
        return CredentialUpdater(source, users, ClientsDataSource(OrganizationClientsDataSource(go), appScope), boxes, auth)
    }

    @Test
    fun theTeamsLoginAndFeltBoksAreStoredAndGoIsLoggedIn() = runBlocking {
        updater(SkogDataLogin("987654321", "nordli.drift", "dalen-2026")).update()

        assertEquals(LoggedInOrgUserDb("987654321", "nordli.drift", "dalen-2026", true, true), users.fetchByOrgNum("987654321"))
        assertEquals(listOf("987654321" to "nordli.drift"), skogdata.getGoClients().map { it.credentials.orgNum to it.credentials.userName })
        val box = boxes.getBySsid("FB-0501")!!
        assertTrue(box.isUpToDate && box.password == "boks-501" && box.alias == "FeltBoks 501", box.toString())
    }

    @Test
    fun aLoginTheForestrySystemRefusesIsNotStored() = runBlocking {
        updater(SkogDataLogin("987654321", "nordli.drift", "old-password")).update()

        assertNull(users.fetchByOrgNum("987654321"))
        assertTrue(skogdata.getGoClients().isEmpty())
    }
}
