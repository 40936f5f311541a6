/*
 * Builds a real SettingsRepository on a temporary folder. It sits on a SyncSettingsRepository over
 * a GoInitializer whose native bridge gets no-op upload callbacks, silent toasts and string
 * lookups that return the resource key. A Preferences DataStore file and a file data source
 * registry live in the same folder. The single test flips the multiple-users flag and reads it
 * back after each write, and the folder is deleted after each test.
 */
package no.callelor.feltlogger.datasources.flow

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import java.io.File
import java.nio.file.Files
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import kotlinx.coroutines.runBlocking
import no.callelor.common.model.source.DataSource
import no.callelor.feltlogger.SilentToasts
import no.callelor.feltlogger.datasources.gateway.SyncSettingsRepository
import no.callelor.feltlogger.datasources.go.events.CallbackFlow
import no.callelor.feltlogger.datasources.go.init.GoCallbackProcessor
import no.callelor.feltlogger.datasources.go.init.GoInitData
import no.callelor.feltlogger.datasources.go.init.GoInitializer
import no.callelor.feltlogger.datasources.go.init.GoNativeBridge
import no.callelor.feltlogger.datasources.go.init.MachineLocationChannel
import no.callelor.feltlogger.datasources.go.nativecalls.GoRpcClient
import no.callelor.feltlogger.features.job.report.WorkManagerAdapter
import no.callelor.library.feature.common.datasource.FileDataSourceRegistry
import org.jetbrains.compose.resources.StringResource

class SettingsRepositoryTest {

    /**
     * One temporary folder per test instance holds the init path, the preferences file and the
     * registry.
     */
    private val folder = Files.createTempDirectory("settings").toFile()

    @AfterTest
    fun removeFolder() {
        folder.deleteRecursively()
    }

    private fun repository(): SettingsRepository {
        // Returns the resource key in place of a translated text, so no resources need loading.
        val texts = object : DataSource {
            override suspend fun getString(resource: StringResource, vararg formatArgs: Any) = resource.key
        }
        val toasts = SilentToasts
        val uploads = object : WorkManagerAdapter {
            override fun onUploadFailed() {}
            override fun onUploadSucceeded() {}
        }
        val bridge = GoNativeBridge(GoCallbackProcessor(CallbackFlow(), uploads, toasts, texts), MachineLocationChannel())
        // GoInitData gets the temporary folder as its path; the other four values are fixed
        // strings.
        val init = GoInitializer(GoInitData(folder.path, "debug", "test", "1", "linux"), bridge, texts, GoRpcClient(bridge))
        val store = PreferenceDataStoreFactory.create(produceFile = { File(folder, "settings.preferences_pb") })
        return SettingsRepository(SyncSettingsRepository(init), store, FileDataSourceRegistry(folder.path))
    }

    @Test
    fun deviceUsedByMultipleUsersReadsBackWhatWasSet() = runBlocking {
        val settings = repository()
        // A new preferences file in a new folder reads false before anything is set.
        assertFalse(settings.isDeviceUsedByMultipleUsers())
        settings.setDeviceUsedByMultipleUsers(true)
        assertTrue(settings.isDeviceUsedByMultipleUsers())
        settings.setDeviceUsedByMultipleUsers(false)
        assertFalse(settings.isDeviceUsedByMultipleUsers())
    }
}
