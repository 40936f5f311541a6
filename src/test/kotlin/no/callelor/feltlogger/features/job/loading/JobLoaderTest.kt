/*
 * Checks JobLoader.loadJob, which turns a job and its attachments into the job screen model.
 * Strings are resolved through KeyStrings, so every text comes back as its resource key and can be
 * compared with i18n keys. For an owning user the rows are sorted by changed time, oldest first.
 * Each row's status follows the attachment location and its enabled flag follows whether the file
 * is on disk. The owner is also offered a sync action and an add button. A user who does not own
 * the job gets only a refresh action and no add button.
 */
package no.callelor.feltlogger.features.job.loading

import kotlinx.coroutines.runBlocking
import no.callelor.common.model.source.DataSource
import no.callelor.feltlogger.core.AttachmentLocalDb
import no.callelor.feltlogger.datasources.adapters.model.AttachmentLocation
import no.callelor.feltlogger.datasources.files.JobMinimal
import no.callelor.feltlogger.features.job.attachment.Attachement
import no.callelor.shared.ui.components.sync.model.LabelValue
import no.callelor.ui.design.components.sync.status.SyncStatusLabel
import no.callelor.ui.design.components.sync.status.SyncStatusText
import org.jetbrains.compose.resources.StringResource
import resources.checkAttachmentPartialError
import resources.entityIsValid
import resources.i18n
import resources.lastServerSyncDate
import resources.onlyOfficeAndroidSaveSavedWithoutErrors
import resources.queueAny
import kotlin.test.Test
import kotlin.test.assertEquals

class JobLoaderTest {

    /** Answers each string with its resource key, so the test sees which texts were asked for. */
    private object KeyStrings : DataSource {
        /**
         * formatArgs are ignored, so formatted texts compare on their key alone.
         */
        override suspend fun getString(resource: StringResource, vararg formatArgs: Any): String = resource.key
    }

    /**
     * The org number and order id here match those built into attachment(), and they come back in
     * the expected Synchronize intent.
     */
    private val job = JobMinimal("Client", "Supplier", 7, "910000001", "order-1")

    /**
     * Every attachment gets the same org number and order and a path under /jobs/. Only the name,
     * location, changed time and on-disk flag vary between cases.
     */
    private fun attachment(name: String, location: AttachmentLocation, changed: Long, onDisk: Boolean) =
        Attachement(
            AttachmentLocalDb("910000001", "order-1", name, "", "", "/jobs/$name", "", location, null, changed),
            onDisk,
        )

    @Test
    fun ownerSeesRowsOldestFirstAndIsOfferedToSyncWhatTheServerLacks() = runBlocking {
        val hosted = attachment("map.pdf", AttachmentLocation.SERVER, changed = 200, onDisk = true)
        val local = attachment("photo.jpg", AttachmentLocation.ONLY_APP, changed = 100, onDisk = false)

        val model = JobLoader(KeyStrings).loadJob(job, listOf(hosted, local), isUserOwning = true)

        // photo.jpg (changed 100) comes before map.pdf (changed 200), even though it is passed
        // second.
        assertEquals(listOf("photo.jpg", "map.pdf"), model.attachmentList.map { it.fileName })
        assertEquals(listOf(AttachmentStatus.OnlyApp, AttachmentStatus.Server), model.attachmentList.map { it.status })
        // enabled follows onDisk: photo.jpg was built with onDisk false and map.pdf with true.
        assertEquals(listOf(false, true), model.attachmentList.map { it.enabled })
        assertEquals(
            listOf(SyncStatusLabel(i18n.entityIsValid.key), SyncStatusLabel(i18n.onlyOfficeAndroidSaveSavedWithoutErrors.key)),
            model.attachmentList[0].syncStatusUiList,
        )
        assertEquals(listOf(SyncStatusText(i18n.lastServerSyncDate.key)), model.attachmentList[1].syncStatusUiList)
        // Because an app-only attachment is present, the owner gets the queueAny label together
        // with a Synchronize intent for the job's org number and order.
        assertEquals(
            SyncActionState(LabelValue(i18n.queueAny.key, null, true), Synchronize("910000001", "order-1")),
            model.syncAction,
        )
        assertEquals(listOf(AddAttachment(job)), model.addFilesButton.map { it.intent })
    }

    @Test
    fun othersOnlyGetRefreshAndNoAddButton() = runBlocking {
        val local = attachment("photo.jpg", AttachmentLocation.ONLY_APP, changed = 100, onDisk = true)

        val model = JobLoader(KeyStrings).loadJob(job, listOf(local), isUserOwning = false)

        // The non-owner gets the partial-error label with the model's own refreshIntent, even
        // though the only attachment is on disk.
        assertEquals(SyncActionState(LabelValue(i18n.checkAttachmentPartialError.key), model.refreshIntent), model.syncAction)
        assertEquals(emptyList(), model.addFilesButton)
    }
}
