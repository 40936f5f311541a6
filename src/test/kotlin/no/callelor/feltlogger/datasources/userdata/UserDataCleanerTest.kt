/*
 * Writes two setting files, has UserDataReset mark the folder for reset, then runs the startup
 * cleaner and checks how many files it deleted and kept.
 */
package no.callelor.feltlogger.datasources.userdata

import java.nio.file.Files
import kotlin.test.Test
import kotlin.test.assertEquals
import no.callelor.feltlogger.datasources.flow.UserDataReset

class UserDataCleanerTest {

    @Test
    fun startUpCarriesOutTheResetTheLastRunRequestedAndReportsWhatMainPrints() {
        val dir = Files.createTempDirectory("userdata").toFile()
        dir.resolve("startFullscreenOn.setting").writeText("")
        dir.resolve("graphics_blending_can_blend_default.setting").writeText("")
        // The marker is itself a file in the folder, which is why two files count as deleted.
        UserDataReset.markForReset(dir.path)

        val result = UserDataCleaner.deleteUserDataIfRequested(dir.path)!!

        // startFullscreenOn.setting and the marker go; the blending default stays.
        assertEquals(2 to 1, result.deletedFiles to result.preservedFiles)
        dir.deleteRecursively()
    }
}
