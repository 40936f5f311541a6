/*
 * Tests LegacyLauncherUpdateDataSource with every outside input replaced by a lambda: the current
 * version, the app location, the remote manifest bytes, and a Windows check fixed to true.
 * install() makes a temporary install folder that holds the launcher's info file.
 */
package no.callelor.feltlogger.datasources

import java.nio.file.Files
import java.nio.file.Path
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class LegacyLauncherUpdateDataSourceTest {

    /** A launcher install: the install info file, and the app's code in a folder under it. */
    private fun install(): Path {
        val dir = Files.createTempDirectory("launcher")
        dir.resolve("feltlogg_launcher_install_info.json").toFile().writeText("""{"appVersion":"1.0.0"}""")
        return dir
    }

    private fun source(installDir: Path, current: String?, remote: String, appDir: Path? = installDir.resolve("app")) =
        LegacyLauncherUpdateDataSource(
            installDir = installDir,
            currentVersionProvider = { current },
            appLocationProvider = { appDir },
            remoteManifestFetcher = { remote.encodeToByteArray() },
            isWindowsProvider = { true },
        )

    @Test
    fun newerRemoteVersionIsOfferedComparedPartByPart() = runBlocking {
        // Compared part by part, 2.10.0 is newer than 2.9.0 even though it sorts lower as text.
        // The manifest's extra field does not stop the offer.
        val updates = source(install(), "2.9.0", """{"appVersion":"2.10.0","extra":1}""").observeUpdates().toList()
        assertEquals(listOf(LauncherUpdate("2.10.0")), updates)
    }

    @Test
    fun equalOrInvalidVersionsOfferNothing() = runBlocking {
        val dir = install()
        // 2.10 against 2.10.0 counts as equal. A non-numeric part or an empty part on either side
        // also yields no update.
        assertTrue(source(dir, "2.10", """{"appVersion":"2.10.0"}""").observeUpdates().toList().isEmpty())
        assertTrue(source(dir, "2.x", """{"appVersion":"3.0.0"}""").observeUpdates().toList().isEmpty())
        assertTrue(source(dir, "2.0.0", """{"appVersion":"3..0"}""").observeUpdates().toList().isEmpty())
    }

    @Test
    fun appOutsideTheInstallIsNotManaged() {
        val dir = install()
        // Resolves back out of the install folder to a sibling path, so the app lies outside the
        // install.
        val outside = dir.resolve("app").resolve("..").resolve("..").resolve("elsewhere")
        assertFalse(source(dir, "1.0.0", "{}", appDir = outside).isManagedInstall())
        assertTrue(source(dir, "1.0.0", "{}").isManagedInstall())
    }
}
