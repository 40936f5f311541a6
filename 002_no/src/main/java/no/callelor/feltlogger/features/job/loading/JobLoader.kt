/*
 * Builds the screen model for a job's attachment list. loadJob sorts the attachments and turns
 * each one into a row with a location status, sync-status entries and an open-file intent, then
 * picks the top sync action through loadDescriptor or loadSummary. All visible text comes from
 * repository.getString, which is why these methods suspend. Each loadJob call creates one Refresh
 * that is shared by the returned model and, when chosen, by the sync action.
 */
package no.callelor.feltlogger.features.job.loading

import no.callelor.common.model.source.DataSource
import no.callelor.feltlogger.datasources.files.JobMinimal
import no.callelor.feltlogger.datasources.adapters.model.AttachmentLocation
import no.callelor.feltlogger.datasources.adapters.model.SharingRules
import no.callelor.feltlogger.features.destination.OpenLocalFile
import no.callelor.feltlogger.features.job.attachment.Attachement as AttachmentItem
import no.callelor.shared.ui.components.sync.model.LabelValue
import no.callelor.ui.design.components.sync.status.SyncStatus
import no.callelor.ui.design.components.sync.status.SyncStatusLabel
import no.callelor.ui.design.components.sync.status.SyncStatusText
import resources.appsMaintenanceTab
import resources.checkAttachmentPartialError
import resources.entityIsValid
import resources.lastServerSyncDate
import resources.mounthName01
import resources.noFileChosen
import resources.onlyOfficeAndroidSaveSavedWithoutErrors
import resources.queueAny
import resources.uploadFailed
import resources.i18n

class JobLoader(private val repository: DataSource) {

    suspend fun loadJob(
        job: JobMinimal,
        attachments: List<AttachmentItem>,
        isUserOwning: Boolean,
    ): AttachmentListUiModel {
        val refresh = Refresh(true)

        val synchronize = Synchronize(orgNum = job.orgNum, orderId = job.orderId)

        // The action is computed from the unsorted list because it only asks whether any
        // attachment fails isServerHosted, and the order of the list cannot change that answer.
        val descriptor = loadDescriptor(attachments, synchronize, refresh, isUserOwning)

        // sortedWith returns a new list, so the caller's attachments keep their order and only the
        // rows follow TimestampComparator.
        val sortedAttachments = attachments.sortedWith(TimestampComparator())

        val items = sortedAttachments.map { item ->
            val selected = item.isSelected
            val displayName = item.file.fileName
            // This when has no else branch, so it must cover every AttachmentLocation value;
            // adding a location stops compilation until it is mapped here.
            val serverStatus = when (item.file.location) {
                AttachmentLocation.SERVER -> AttachmentStatus.Server
                AttachmentLocation.BOX -> AttachmentStatus.Box
                AttachmentLocation.SERVER_AND_BOX -> AttachmentStatus.ServerAndBox
                AttachmentLocation.ONLY_APP -> AttachmentStatus.OnlyApp
            }
            val subItems = buildItems(item)
            val openAction = OpenFile(
                OpenLocalFile(localFilePath = item.file.localFilePath, fileName = item.file.fileName)
            )

            // A row is enabled exactly when its attachment is selected, so unselected attachments
            // still appear but are disabled.
            AttachmentItemUiModel(
                fileName = displayName,
                status = serverStatus,
                syncStatusUiList = subItems,
                intent = openAction,
                enabled = selected
            )
        }

        // This list holds at most one add-files button, and only for the owner; non-owners get an
        // empty list, not a disabled button.
        val retry = mutableListOf<AddAttachmentButton>()
        if (isUserOwning) {
            retry.add(
                AddAttachmentButton(
                    enabled = true,
                    icon = AttachmentIcon.Attachment,
                    intent = AddAttachment(job),
                )
            )
        }

        return AttachmentListUiModel(
            syncAction = descriptor,
            attachmentList = items,
            refreshIntent = refresh,
            addFilesButton = retry
        )
    }

    // Offers synchronization when the owner has attachments not yet hosted on the server.
    private suspend fun loadDescriptor(
        attachments: List<AttachmentItem>,
        synchronize: Synchronize,
        refresh: Refresh,
        isOwner: Boolean
    ): SyncActionState = when (isOwner) {
        // Non-owners always get the summary action with refresh, whatever the attachments' hosting
        // state.
        false -> loadSummary(refresh)
        true ->
            if (attachments.any { attachment -> !SharingRules.isServerHosted(attachment.file) }) {
                val label = repository.getString(i18n.queueAny)
                SyncActionState(
                    ui = LabelValue(
                        label,
                        null,
                        true
                    ),
                    synchronize,
                )
            }
            else loadSummary(refresh)
    }

    private suspend fun loadSummary(
        refresh: Refresh
    ): SyncActionState = SyncActionState(
        ui = LabelValue(repository.getString(i18n.checkAttachmentPartialError)),
        refresh,
    )

    /**
     * The row's entries depend on two flags. Server-hosted and selected gives one text entry.
     * Hosted but unselected gives Text(entityIsValid) then
     * Label(onlyOfficeAndroidSaveSavedWithoutErrors). Not hosted but selected gives the same two
     * strings as Label then Text. Neither flag gives two Labels.
     */
    private suspend fun buildItems(item: AttachmentItem): List<SyncStatus> {
        val result = mutableListOf<SyncStatus>()
        val isServerHosted = SharingRules.isServerHosted(item.file)
        val isSelected = item.isSelected
        if (isServerHosted && isSelected) {
            result.add(SyncStatusText(
                repository.getString(i18n.lastServerSyncDate)
            ))
        }
        else if (isServerHosted) {
            result.add(SyncStatusText(
                repository.getString(i18n.entityIsValid)
            ))
            result.add(SyncStatusLabel(
                repository.getString(i18n.onlyOfficeAndroidSaveSavedWithoutErrors)
            ))
        }
        else if (isSelected) {
            result.add(SyncStatusLabel(
                repository.getString(i18n.entityIsValid)
            ))
            result.add(SyncStatusText(
                repository.getString(i18n.onlyOfficeAndroidSaveSavedWithoutErrors)
            ))
        }
        else {
            result.add(SyncStatusLabel(
                repository.getString(i18n.entityIsValid)
            ))
            result.add(SyncStatusLabel(
                repository.getString(i18n.onlyOfficeAndroidSaveSavedWithoutErrors)
            ))
        }
        // Every branch adds at least one entry, so the returned list is never empty.
        return result
    }

    /**
     * Each fetch method is a separate string lookup with no shared state, so they can be called in
     * any order.
     */
    suspend fun fetchTitle(): String = repository.getString(i18n.appsMaintenanceTab)

    suspend fun fetchStatus(): String = repository.getString(i18n.mounthName01)

    suspend fun fetchSetting(): String = repository.getString(i18n.uploadFailed)

    suspend fun fetchOption(): String = repository.getString(i18n.noFileChosen)
}
