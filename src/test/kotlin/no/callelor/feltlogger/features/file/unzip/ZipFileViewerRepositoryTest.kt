/*
 * Builds a ZipFileViewerRepository by hand on a NativeTestRig's folder and files, with an
 * AuthSession of its own, and checks two paths through observeZipFile. A real zip holding a .jpg,
 * .jgw and .prj is listed as Unzipped with an intent to open it on the map. A file that is not a
 * zip yields Loading and sends OpenFileExternal on the session.
 */
package no.callelor.feltlogger.features.file.unzip

import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotNull
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import no.callelor.common.model.session.AuthSession
import no.callelor.feature.formengine.FormEngine
import no.callelor.feature.map.index.MapFeatureIndex
import no.callelor.feature.map.layers.MapLayerSource
import no.callelor.feltlogger.NativeTestRig
import no.callelor.feltlogger.SilentToasts
import no.callelor.feltlogger.datasources.files.ZipDataSource
import no.callelor.feltlogger.datasources.gateway.GoDataSource
import no.callelor.feltlogger.datasources.gateway.GoMapClient
import no.callelor.feltlogger.datasources.gateway.JsonHolder
import no.callelor.feltlogger.datasources.map.IdentifyService
import no.callelor.feltlogger.features.destination.OpenFileExternal
import no.callelor.feltlogger.features.file.unzip.state.Loading
import no.callelor.feltlogger.features.file.unzip.state.ShowFile
import no.callelor.feltlogger.features.file.unzip.state.Unzipped

class ZipFileViewerRepositoryTest {

    private val rig = NativeTestRig("feltlogg-unzip")
    private val folder = rig.folder

    /**
     * Closes the rig after each test.
     */
    @AfterTest
    fun removeFolder() = rig.close()

    private val files = rig.plainFiles
    private val toasts = SilentToasts
    private val session = AuthSession()
    private val repository = ZipFileViewerRepository(
        session,
        ZipDataSource(files),
        toasts,
        rig.texts,
        IdentifyService(GoMapClient(rig.go, JsonHolder()), GoDataSource(rig.go, rig.bridge), FormEngine(), files),
        MapLayerSource(),
        MapFeatureIndex(),
    )

    @Test
    fun aGeoreferencedZipListsItsEntriesAndOffersTheMap() = runBlocking {
        val zip = File(folder, "stand.zip")
        ZipOutputStream(zip.outputStream()).use { out ->
            listOf("stand.jpg", "stand.jgw", "stand.prj").forEach { name ->
                out.putNextEntry(ZipEntry(name))
                // Each entry's content is only its own name; the assertions below depend on entry
                // names and their order alone.
                out.write(name.toByteArray())
                out.closeEntry()
            }
        }

        // Takes the first emitted state; the cast fails the test if that state is not Unzipped.
        val state = repository.observeZipFile(zip.path, zip.name).first() as Unzipped

        assertEquals(listOf("stand.jpg", "stand.jgw", "stand.prj"), state.files.map { it.name })
        // The geo intent must be present and carry the zip's path.
        assertEquals(zip.path, assertNotNull(state.openGeoZipIntent).path)
        // The second entry, the .jgw, gets a ShowFile intent named after it.
        assertEquals("stand.jgw", (state.files[1].intent as ShowFile).name)
    }

    @Test
    fun aFileThatIsNoZipGoesToTheExternalViewer() = runBlocking {
        val notZip = File(folder, "report.zip").apply { writeText("not a zip") }
        // UNDISPATCHED subscribes to navigation events before observeZipFile runs, so its
        // OpenFileExternal cannot be missed.
        val navigation = async(start = CoroutineStart.UNDISPATCHED) { session.navigationEvents().first() }

        // The first state for a non-zip is Loading; the navigation event is awaited separately,
        // with a 5 s timeout.
        assertEquals(Loading, repository.observeZipFile(notZip.path, notZip.name).first())
        assertEquals(OpenFileExternal(notZip.path, notZip.name), withTimeout(5_000) { navigation.await() })
    }
}
