/*
 * Checks that platform settings written through LibraryCommonBase are still there when a second
 * instance opens the same preferences file. withSettings builds a Preferences DataStore on its own
 * SupervisorJob. It passes that store, with a FileDataSourceRegistry given the temp directory's
 * path, to the block, and cancels the job when the block ends. The two calls therefore run one
 * after the other, and the second sees only what the first left in the file. The test then reads
 * back each stored value and checks that updateSettings with another organisation number resets
 * the machine role.
 */
package no.callelor.library.core.common

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import java.io.File
import java.nio.file.Files
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import no.callelor.feltlogger.features.settings.settings.DirSetState
import no.callelor.feltlogger.features.settings.settings.NotSetState
import no.callelor.library.config.machine.gnss.SerialGnssConnection
import no.callelor.library.feature.common.datasource.FileDataSourceRegistry
import no.callelor.library.machine.MachineRole

class LibraryCommonBaseTest {

    /**
     * One temp directory per test instance holds the preferences file, and its path is also handed
     * to the registry.
     */
    private val dir = Files.createTempDirectory("platform").toFile()
    private val file = File(dir, "feltlogg_platform_settings.preferences_pb")

    /** Opens the store over [file] as the program does, runs [block], then closes the store. */
    private fun <T> withSettings(block: suspend (LibraryCommonBase) -> T): T {
        // This job owns the store's scope, and cancelling it in finally closes the store before
        // the next withSettings opens another over the same file, so only one store uses the file
        // at a time.
        val job = SupervisorJob()
        val store = PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + job), produceFile = { file })
        return runBlocking {
            try {
                block(LibraryCommonBase(store, FileDataSourceRegistry(dir.path)))
            } finally {
                job.cancelAndJoin()
            }
        }
    }

    @Test
    fun settingsAreKeptForANewInstanceOverTheSameFile() {
        val production = File(dir, "production").path
        withSettings { settings ->
            assertEquals(NotSetState, settings.observeDirectory().first())
            settings.setMachineRole(MachineRole.Forwarder)
            settings.setProductionDirectory(production)
            settings.setGnssReceiver("/dev/ttyUSB0", 9600)
            settings.setOrgNum("912345678")
        }

        // A new store and a new LibraryCommonBase over the same file, so every value checked here
        // has to come from disk.
        withSettings { settings ->
            val machine = settings.settingsFlow.first()
            assertEquals(MachineRole.Forwarder, machine.machineRole)
            assertEquals(production, machine.productionDir)
            assertEquals(SerialGnssConnection("/dev/ttyUSB0", 9600), machine.gnssConnection)
            assertEquals(DirSetState(production), settings.observeDirectory().first())
            assertEquals("912345678", settings.observeOrgNum().first())

            // Another organisation: the role is chosen again.
            settings.updateSettings("998877665")
            assertEquals(MachineRole.NotSet, settings.observeMachineRole().first())
        }
    }
}
