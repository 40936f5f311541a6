package no.callelor.feltlogger.attachment

import java.io.File
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertContentEquals
import kotlin.test.assertEquals
import kotlin.test.assertFails
import kotlin.test.assertTrue
import kotlinx.coroutines.runBlocking
import no.callelor.feltlogger.NativeTestRig
import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.datasources.adapters.model.AttachmentLocation
import no.callelor.feltlogger.datasources.adapters.model.DeviationStatus
import no.callelor.feltlogger.datasources.adapters.model.HarvestRole
import no.callelor.feltlogger.datasources.attachments.AttachmentRepository
import no.callelor.feltlogger.datasources.files.toJobMinimal
import no.callelor.feltlogger.datasources.gateway.ContractorOrderAttachmentService
import no.callelor.feltlogger.datasources.gateway.JsonHolder
import no.callelor.feltlogger.datasources.go.init.GoInitData
import no.callelor.feltlogger.datasources.go.init.GoInitializer
import no.callelor.feltlogger.datasources.go.nativecalls.GoRpcClient
import no.callelor.library.feature.common.datasource.DefaultFeatureDataSource
import no.callelor.library.feature.common.datasource.FeatureDataSource
import no.callelor.feltlogger.datasources.skogdata.files.AttachmentRepository as SkogDataAttachmentRepository

/** Attachments of an order pushed to and fetched from the forestry system, through the libfeltlogg stand-in. */
class AttachmentSyncTest {

    private val rig = NativeTestRig()

    @AfterTest
    fun cleanUp() = rig.close()

    /**
     * This is the single order that every attachment in these tests belongs to. sync() saves it
     * before building the sync, and the tests key their lookups by its org number and order id.
     */
    private val job = JobDb("CO-2026-0141", "987654321", "Dalen Skogeierlag SA", 260141L, "Per Dalen", "TO-55120",
        "SO-88141", "DAL-03", "", 1L, HarvestRole.NotSet, DeviationStatus.Produced, false, false, false)

    /**
     * Pairs the sync under test with the record repository it writes, so tests can read back each
     * attachment's sync status.
     */
    private class Sync(val sync: AttachmentSync, val records: AttachmentRepository)

    private fun sync(): Sync = runBlocking {
        val jobs = rig.jobSource()
        jobs.saveJob(job)
        // Everything is delegated to the default source except isConnected, which is forced to
        // true so the sync sees the device as online.
        val online = object : FeatureDataSource by DefaultFeatureDataSource() {
            override fun isConnected() = true
        }
        val server = SkogDataAttachmentRepository(ContractorOrderAttachmentService(rig.go, JsonHolder()), rig.db.attachmentQueries, rig.settings)
        Sync(AttachmentSync(jobs, server, online, rig.records, rig.fileStore), rig.records)
    }

    @Test
    fun anAttachmentMadeInTheAppIsPushedAndComesBackFromTheServer() = runBlocking {
        val (orgNum, orderId) = job.orgNum to job.orderId
        val app = sync()
        val content = "Hogstplan for Dalen nord".encodeToByteArray()
        val stored = app.sync.storeLocalAttachment(job.toJobMinimal(), "plan.pdf", content)
        // A newly stored attachment is recorded as being only in the app until it is pushed.
        assertEquals(AttachmentLocation.ONLY_APP, app.records.loadAttachments(orgNum, orderId).single().syncStatus)

        assertEquals(AttachmentSyncResult.ConnectedToSkogData, app.sync.pushToServer(orgNum, orderId))
        assertEquals(AttachmentLocation.SERVER, app.records.loadAttachments(orgNum, orderId).single().syncStatus)

        // Gone from the device: the server's copy is listed, recorded and downloaded again.
        app.records.deleteAttachmentRecord(app.records.loadAttachments(orgNum, orderId).single())
        // Deleting the record also removed the stored file, so the bytes compared below can only
        // come from the server.
        assertTrue(!File(stored.localPath).exists())
        assertEquals(AttachmentSyncResult.ConnectedToSkogData, app.sync.syncFromServer(orgNum, orderId))
        // The entry is picked by name, so the check does not depend on how many entries the fetch
        // records.
        val fetched = app.records.loadAttachments(orgNum, orderId).single { it.fileName == "plan.pdf" }
        assertEquals("plan.pdf", fetched.fileName)
        assertTrue(fetched.fileId.isNotEmpty())
        assertContentEquals(content, File(fetched.localPath).readBytes())
    }

    @Test
    fun anAttachmentWhoseUploadFailsStaysOnlyInTheApp() = runBlocking {
        val app = sync()
        // This initializer is separate from the rig's own GO, and the upload through it is
        // expected to throw.
        val notStarted = GoInitializer(GoInitData("", "debug", "test", "1", "linux"), rig.bridge, rig.texts, GoRpcClient(rig.bridge))
        val server = SkogDataAttachmentRepository(ContractorOrderAttachmentService(notStarted, JsonHolder()), rig.db.attachmentQueries, rig.settings)
        // Shares the rig's record repository and file store with app, so a record written before
        // the failure is visible through app.records.
        val upload = AttachmentSync(rig.jobSource(), server, DefaultFeatureDataSource(), rig.records, rig.fileStore)

        assertFails { upload.uploadAttachment(job.toJobMinimal(), "plan.pdf", "Hogstplan".encodeToByteArray()) }
        // The failed upload still left a record, marked as being only in the app.
        assertEquals(AttachmentLocation.ONLY_APP, app.records.loadAttachments(job.orgNum, job.orderId).single().syncStatus)
    }
}
