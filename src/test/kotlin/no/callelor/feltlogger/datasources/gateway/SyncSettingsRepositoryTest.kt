package no.callelor.feltlogger.datasources.gateway

import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import kotlinx.coroutines.runBlocking
import no.callelor.feltlogger.NativeTestRig

/** The device's sync settings, set and read back through the libfeltlogg stand-in. */
class SyncSettingsRepositoryTest {

    private val rig = NativeTestRig("feltlogg-sync")

    @AfterTest
    fun removeFolder() = rig.close()

    private val settings = SyncSettingsRepository(rig.go)

    @Test
    fun aSettingSetIsReadBackAndTheNoGoFlagKeepsItsSense() = runBlocking {
        assertFalse(settings.getMapAutoSync())
        settings.setMapAutoSync(true)
        assertTrue(settings.getMapAutoSync())

        // The repository inverts the flag on the way out and on the way back: a round trip keeps it.
        settings.setNoGoZonesDisabled(true)
        assertTrue(settings.isNoGoZonesDisabled())
        settings.setNoGoZonesDisabled(false)
        assertFalse(settings.isNoGoZonesDisabled())

        settings.setShowNoGoZoneMapLayer(false)
        assertFalse(settings.isShowNoGoZoneMapLayer())
        assertEquals(0L, settings.getLastMapSyncTime()!!.time)
    }
}
