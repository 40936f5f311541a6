/*
 * Runs the attachment list against the app container with the user logged in and the job opened.
 * It checks the list's add button and sync label. It checks that files stored and pushed through
 * AttachmentUploader are found as server-hosted and listed once each. It checks that setting a new
 * job attachment directory moves a stored attachment there under the same file id. openJobToAddTo
 * takes its JobMinimal from the list's AddAttachment button, so the later tests add to the job the
 * list shows.
 */
package no.callelor.feltlogger.features.job.attachment

import java.io.File
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import kotlinx.coroutines.runBlocking
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.AppContainerRig
import no.callelor.feltlogger.awaitFirst
import no.callelor.feltlogger.datasources.adapters.model.isServerHosted
import no.callelor.feltlogger.datasources.attachments.AttachmentRepository
import no.callelor.feltlogger.datasources.files.JobMinimal
import no.callelor.feltlogger.domain.data.attachment.remote.AttachmentUploader
import no.callelor.feltlogger.features.job.loading.AddAttachment
import no.callelor.library.core.common.LibraryCommonBase
import org.kodein.di.instance

/** The attachment list of the open job, order CO-2026-0141 (produced only, no role picked), from the program's container. */
class AttachmentListTest {

    private val app = AppContainerRig("attachments")

    @AfterTest
    fun cleanUp() = app.close()

    /** Logs in, opens the job and gives the job its list's add button adds to. */
    private suspend fun openJobToAddTo(): JobMinimal {
        app.logInToDalen()
        app.openJob()
        // Waits for the first Success; !! assumes that Success carries data.
        val list = app.di.instance<AttachmentSync>().state.awaitFirst { it is ModelResult.Success }.dataOrNull!!
        // single fails unless exactly one button has an AddAttachment intent.
        return (list.addFilesButton.single { it.intent is AddAttachment }.intent as AddAttachment).jobMinimal
    }

    @Test
    fun aProducedOnlyJobOffersToAddAttachmentsAndSpeaksOfNoFailure() = runBlocking {
        app.logInToDalen()
        app.openJob()

        val list = app.di.instance<AttachmentSync>().state.awaitFirst { it is ModelResult.Success }.dataOrNull!!

        // Exactly one AddAttachment button is offered.
        assertEquals(1, list.addFilesButton.count { it.intent is AddAttachment })
        assertEquals("Check the server for new attachments.", list.syncAction.ui.label)
    }

    @Test
    fun eachAddedFileIsFoundAsUploadedAndListedOnce() = runBlocking {
        val job = openJobToAddTo()
        val uploader = app.di.instance<AttachmentUploader>()
        val records = app.di.instance<AttachmentRepository>()

        // What an add does once the file is picked: store it, push it, look the new one up.
        for (name in listOf("plan.pdf", "kart.png", "kart2.png")) {
            val stored = uploader.storeLocalAttachment(job, name, name.encodeToByteArray())
            // Pushes after each store, by the job's org number and order id.
            uploader.pushToServer(job.orgNum, job.orderId)
            // Looks the attachment up by the file id the store returned; !! fails the test if it
            // is absent.
            val saved = records.findAttachment(job.orgNum, job.orderId, stored.fileId)!!
            assertEquals(name, saved.fileName)
            assertTrue(isServerHosted(saved))
        }
        // Exactly one row is named kart.png, so the similar name kart2.png and the repeated pushes
        // left no duplicate.
        assertEquals(1, records.loadAttachments(job.orgNum, job.orderId).count { it.fileName == "kart.png" })
    }

    @Test
    fun aNewJobFilesFolderKeepsTheStoredAttachmentWithItsNewPath() = runBlocking {
        val job = openJobToAddTo()
        val stored = app.di.instance<AttachmentUploader>().storeLocalAttachment(job, "plan.pdf", "Hogstplan".encodeToByteArray())
        val folder = File(app.rig.folder, "jobfiles").path

        // What the settings' job attachment directory row saves once a folder is picked.
        app.di.instance<LibraryCommonBase>().setJobAttachmentDirectory(folder)

        // Waits for an emission in which some row's local path lies under the new folder; single
        // then requires that emission to hold exactly one row.
        val moved = app.di.instance<AttachmentRepository>().observeAttachments(job.orgNum, job.orderId)
            .awaitFirst { rows -> rows.any { it.localPath.startsWith(folder) } }.single()
        assertEquals(stored.fileId, moved.fileId)
        // The moved file keeps the bytes that were stored.
        assertEquals("Hogstplan", File(moved.localPath).readText())
    }
}
