package no.callelor.feltlogger.app

import java.io.File
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import no.callelor.feltlogger.AppContainerRig
import org.kodein.di.instance

/** The machine id read from the production folder, as the main view model looks it up. */
class MachineIdTransformTest {

    private val app = AppContainerRig("machineid")

    @AfterTest
    fun cleanUp() = app.close()

    @Test
    fun theProgramsOwnZipInTheFolderDoesNotCostTheMachineItsId() = runBlocking {
        val folder = File(app.rig.folder, "machine").apply { mkdirs() }
        File(folder, "nordli.oin").writeText(
            """<?xml version="1.0" encoding="UTF-8"?><ObjectInstruction xmlns="urn:skogforsk:stanford2010">""" +
                "<Machine><MachineKey>MK-7731</MachineKey></Machine></ObjectInstruction>"
        )
        File(folder, "nordli.oin").setLastModified(System.currentTimeMillis() - 60_000)
        // A volume report's zip of a production file, written after the control file.
        File(folder, "teigen.prd.zip").writeBytes(byteArrayOf(0x1f, 0x8b.toByte(), 8, 0))

        val id = flow { MachineIdTransform(app.di.instance<MainViewModel>())(this, folder.path) }.first()

        assertEquals("MK-7731", id)
    }
}
