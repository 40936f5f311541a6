package no.callelor.feltlogger.datasources.flow

import java.io.File
import java.nio.file.Files
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertTrue

class UserDataResetTest {

    private val root: File = Files.createTempDirectory("userdata").toFile()

    @Test
    fun resetDeletesEverythingButTheKeptSettingsOnlyWhenMarked() {
        File(root, "feltlogg.db").writeText("db")
        File(root, "maps/tiles").mkdirs()
        File(root, "maps/tiles/a.bin").writeText("a")
        File(root, "mapsGraphicsBlendingOn.setting").writeText("true")

        // Without a request nothing is touched.
        assertNull(UserDataReset.resetUserData(root.path))
        assertTrue(File(root, "feltlogg.db").exists())

        UserDataReset.markForReset(root.path)
        val result = UserDataReset.resetUserData(root.path)!!

        // feltlogg.db, maps, maps/tiles, maps/tiles/a.bin and the marker itself.
        assertEquals(ResetResult(5, 1), result)
        assertEquals(listOf("mapsGraphicsBlendingOn.setting"), root.list()!!.toList())
        // The marker is gone, so the next start resets nothing.
        assertNull(UserDataReset.resetUserData(root.path))
    }
}
