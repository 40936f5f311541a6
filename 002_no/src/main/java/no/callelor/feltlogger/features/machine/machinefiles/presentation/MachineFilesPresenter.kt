/*
 * Turns machine file listings and navigation arguments into screen text and list items.
 * buildFileItems sorts files newest first with TimestampComparator, then formats each file's date
 * and size. For each entry it picks the tap action from the MachineFilesArguments kind. Each text
 * comes from the requester: createFileOptions uses the blocking lookup, and the other instance
 * methods suspend. resolveTitle sits in the companion, so it needs no instance, and the fields are
 * only set at construction.
 */
package no.callelor.feltlogger.features.machine.machinefiles.presentation

import java.util.Date

import app.resources.DefaultHolder
import app.resources.getCopyToAttachment
import app.resources.getLastXDays
import app.resources.getLocalFilesEmpty
import app.resources.getLocalFilesMachine
import app.resources.getMachineDirectoryNotSet
import app.resources.getPickControlFile
import app.resources.getPickFile
import app.resources.getShowAll
import app.resources.getUploadingControlFileFailed

import no.callelor.common.model.source.DataSource as StringDataSource
import no.callelor.feltlogger.features.machine.machinefiles.MachineFilesArguments
import no.callelor.feltlogger.pickup.ByteSizeFormatter
import no.callelor.feltlogger.AppInfo
import no.callelor.design.ui.components.buttons.SegmentedButton
import no.callelor.library.config.ConfigProvider
import no.callelor.library.platform.storage.model.FileInfo
import no.callelor.library.feature.common.format.DateFormatter
import no.callelor.service.ErrorMessages

internal class MachineFilesPresenter(
    private val requester: StringDataSource,
    private val dateFormatter: DateFormatter,
    private val sizeFormatter: ByteSizeFormatter,
    private val configProvider: ConfigProvider
) {

    /**
     * Always returns two options, and exactly one is selected: the "last X days" one when showAll
     * is false. The days value is formatted into that template, so days = 7 fills 7 into the
     * looked-up text.
     */
    fun createFileOptions(showAll: Boolean, days: Int): List<SegmentedButton> =
        listOf(
            SegmentedButton(
                label = String.format(requester.getStringBlocking(DefaultHolder.getLastXDays()), days),
                selected = !showAll
            ),
            SegmentedButton(
                label = requester.getStringBlocking(DefaultHolder.getShowAll()),
                selected = showAll
            )
        )

    /**
     * Entries come out newest first, so files modified at 200 and 100 ms list as 200, then 100.
     * Both name and displayName take the bare file name, and fullPath keeps the path.
     */
    fun buildFileItems(
        source: MachineFilesArguments,
        files: List<FileInfo>
    ): MachineFilesUiModel {
        // Every entry names the same source: the machine's production folder on this computer.
        val ssid = configProvider.productionFilesSource()
        return MachineFilesUiModel(
            ssid = ssid,
            machineFiles = files
                .sortedWith(TimestampComparator())
                .map { file ->
                    MachineFileEntry(
                        name = file.name,
                        fullPath = file.path,
                        date = dateFormatter.formatDate(Date(file.lastModified)),
                        sizeData = sizeFormatter.formatBytes(file.size),
                        displayName = file.name,
                        intent = when (source) {
                            is MachineFilesArguments.CopyProductionFilesToAttachment -> {
                                // Attachment copies are tagged with the configured source id, not
                                // one from the arguments.
                                AddToAttachment(
                                    ssid = ssid,
                                    jobMinimal = source.jobMinimal,
                                    filePath = file.path
                                )
                            }
                            is MachineFilesArguments.PickControlFile -> {
                                // The control file is stored under this computer's name.
                                UploadControlFile(
                                    fileName = file.name,
                                    filePath = file.path,
                                    orgNum = source.orgNum,
                                    ssid = ssid,
                                    cpuID = AppInfo.clientId()
                                )
                            }
                            is MachineFilesArguments.PickVolumeFile -> {
                                // It keeps the unformatted modification Date, while the entry's
                                // date field holds the formatted text.
                                GetAssortmentsMatch(
                                    fileName = file.name,
                                    fileDateChanged = Date(file.lastModified),
                                    path = file.path,
                                    jobMinimal = source.jobMinimal,
                                    ssid = ssid,
                                    cpuId = AppInfo.clientId(),
                                    isHarvester = source.isHarvester
                                )
                            }
                            is MachineFilesArguments.ShowParsedProductionFiles -> {
                                // This is the only action whose ssid comes from the arguments
                                // rather than from configProvider. The model's own ssid field
                                // still holds the configured value.
                                OpenFile(
                                    ssid = source.ssid,
                                    fileName = file.name,
                                    filePath = file.path
                                )
                            }
                        }
                    )
                }
        )
    }

    /**
     * Both label loaders return the looked-up resource text as is, with no formatting.
     */
    suspend fun loadVolumeLabel(): String =
        requester.getString(DefaultHolder.getMachineDirectoryNotSet())

    suspend fun loadControlLabel(): String =
        requester.getString(DefaultHolder.getLocalFilesEmpty())

    /**
     * Only the PickVolumeFile title is formatted, with supplierName filled into its template. The
     * when has no else branch, so a new argument kind must be handled here before it compiles.
     */
    suspend fun getDisplayTitle(source: MachineFilesArguments): String =
        when (source) {
            is MachineFilesArguments.PickVolumeFile ->
                String.format(requester.getString(DefaultHolder.getPickFile()), source.supplierName)

            is MachineFilesArguments.ShowParsedProductionFiles ->
                requester.getString(DefaultHolder.getLocalFilesMachine())

            is MachineFilesArguments.CopyProductionFilesToAttachment ->
                requester.getString(DefaultHolder.getCopyToAttachment())

            is MachineFilesArguments.PickControlFile ->
                requester.getString(DefaultHolder.getPickControlFile())
        }

    /**
     * The message always starts with the upload-failed text. The ": detail" suffix is added only
     * when ErrorMessages.describe gives a non-null result, so a detail of "timeout" yields
     * "<base>: timeout".
     */
    suspend fun describeError(e: Exception): String =
        buildString {
            append(requester.getString(DefaultHolder.getUploadingControlFileFailed()))
            if (ErrorMessages.describe(e) != null) {
                append(": " + ErrorMessages.describe(e))
            }
        }

    companion object {
        /**
         * Picks a title without any lookup. dynamic is used only for ShowParsedProductionFiles,
         * and PickControlFile always gets an empty title.
         */
        fun resolveTitle(source: MachineFilesArguments, dynamic: String) =
            when (source) {
                is MachineFilesArguments.CopyProductionFilesToAttachment ->
                    source.jobMinimal.clientName

                is MachineFilesArguments.PickVolumeFile ->
                    source.supplierName

                is MachineFilesArguments.ShowParsedProductionFiles ->
                    dynamic

                is MachineFilesArguments.PickControlFile ->
                    ""
            }
    }
}
