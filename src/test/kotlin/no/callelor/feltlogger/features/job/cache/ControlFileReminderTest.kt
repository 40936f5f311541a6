package no.callelor.feltlogger.features.job.cache

import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.runBlocking
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.AppContainerRig
import no.callelor.feltlogger.awaitFirst
import no.callelor.feltlogger.datasources.controlfile.ControlFileDataSource
import no.callelor.feltlogger.datasources.upload.UploadDataSource
import no.callelor.feltlogger.features.destination.MachineFiles
import no.callelor.feltlogger.features.job.model.JobCheckItem
import no.callelor.feltlogger.features.job.model.JobPickerState
import no.callelor.feltlogger.features.job.model.NavigateTo
import no.callelor.feltlogger.features.machine.machinefiles.MachineFilesArguments
import no.callelor.feltlogger.features.machine.machinefiles.MachineFilesRepository
import no.callelor.feltlogger.features.machine.machinefiles.presentation.UploadControlFile
import org.kodein.di.instance

/**
 * The job list's control file reminder: the machine's control file (as the machine id lookup stores it) that the client
 * has not got shows over the jobs and opens the control file picker; uploaded from there, it is the machine's latest.
 */
class ControlFileReminderTest {

    private val app = AppContainerRig("reminder")

    @AfterTest
    fun cleanUp() = app.close()

    private val file = """<?xml version="1.0" encoding="UTF-8"?><ObjectInstruction xmlns="urn:skogforsk:stanford2010">
        <Machine><MachineKey>MK-7731</MachineKey></Machine></ObjectInstruction>"""

    private fun ModelResult<*>.alert() = ((dataOrNull as? JobPickerState)?.userJobs?.dataOrNull as? JobCheckItem)?.alert

    @Test
    fun aControlFileNotSentShowsOverTheJobsAndIsUploadedFromThere() = runBlocking {
        app.logInToDalen()
        val path = kotlin.io.path.createTempFile(app.rig.folder.toPath(), "nordli", ".oin").toFile().apply { writeText(file) }
        app.di.instance<UploadDataSource>().saveFile("FB-0501", "MK-7731", path.name, path.readBytes())
        val jobs = app.di.instance<PickJobRepository>().observeJobs()

        val alert = jobs.awaitFirst { it.alert() != null }.alert()!!
        assertEquals(NavigateTo(MachineFiles(MachineFilesArguments.PickControlFile("987654321"))), alert.action)

        app.di.instance<MachineFilesRepository>().handleIntent(UploadControlFile(path.name, path.path, "987654321", "FB-0501", "CPU-0501"))
        // The settings' status row reads the machine's latest report from the same source.
        val report = app.di.instance<ControlFileDataSource>().queryRecords("987654321", "MK-7731").awaitFirst { it != null }
        assertEquals(path.name, report?.fileName)
    }
}
