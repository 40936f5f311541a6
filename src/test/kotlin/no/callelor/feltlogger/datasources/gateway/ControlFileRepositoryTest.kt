/*
 * Calls ControlFileRepository directly in the order a machine upload uses. It reads the machine
 * key from the XML, checks that the client has the feature and that a reminder shows, and uploads
 * the file. It then sees the reminder gone and the file reported as the machine's latest.
 */
package no.callelor.feltlogger.datasources.gateway

import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import kotlinx.coroutines.runBlocking
import no.callelor.feltlogger.NativeTestRig

/** A machine's control file against the libfeltlogg stand-in: client 987654321 takes control files. */
class ControlFileRepositoryTest {

    private val rig = NativeTestRig("feltlogg-control")

    @AfterTest
    fun removeFolder() = rig.close()

    private val repository = ControlFileRepository(rig.go)

    private val file = """<?xml version="1.0" encoding="UTF-8"?>
        <ObjectInstruction xmlns="urn:skogforsk:stanford2010">
          <Machine><MachineKey>MK-7731</MachineKey></Machine>
        </ObjectInstruction>""".trimIndent().toByteArray()

    @Test
    fun anUploadedControlFileIsTheMachinesLatestAndNeedsNoReminder() = runBlocking {
        // The machine key is read from the MachineKey element of the XML bytes.
        assertEquals("MK-7731", repository.processControlFile("nordli.oin", file))
        assertTrue(repository.isControlFileFeatureEnabled("987654321"))
        assertTrue(repository.shouldShowControlFileReminder("987654321", "nordli.oin", file).show)

        // As the control file data source calls it: client, machine, box, the file's path, its name.
        repository.uploadControlFile("987654321", "CPU-0501", "FB-0501", "/machine/ctrl/nordli.oin", "nordli.oin", file)

        // The name and bytes are the same as before, so the upload alone turns the reminder off.
        assertFalse(repository.shouldShowControlFileReminder("987654321", "nordli.oin", file).show)
        assertEquals("nordli.oin", repository.getLatestControlFileReport("987654321", "MK-7731").fileName)
    }
}
