package no.callelor.feltlogger.features.job.attachment

import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.runBlocking
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.AppContainerRig
import no.callelor.feltlogger.awaitFirst
import no.callelor.feltlogger.features.job.loading.AddAttachment
import org.kodein.di.instance

/** The attachment list of the open job, order CO-2026-0141 (produced only, no role picked), from the program's container. */
class AttachmentListTest {

    private val app = AppContainerRig("attachments")

    @AfterTest
    fun cleanUp() = app.close()

    @Test
    fun aProducedOnlyJobOffersToAddAttachmentsAndSpeaksOfNoFailure() = runBlocking {
        app.logInToDalen()
        app.openJob()

        val list = app.di.instance<AttachmentSync>().state.awaitFirst { it is ModelResult.Success }.dataOrNull!!

        assertEquals(1, list.addFilesButton.count { it.intent is AddAttachment })
        assertEquals("Check the server for new attachments.", list.syncAction.ui.label)
    }
}
