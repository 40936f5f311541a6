package no.callelor.feltlogger.features.machine.machinefiles

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.model.ContentState
import no.callelor.common.model.EmptyState
import no.callelor.common.model.LoadFailure
import no.callelor.common.model.LoadInProgress
import no.callelor.common.model.LoadResult
import no.callelor.common.model.LoadSuccess
import no.callelor.common.model.LoadingState
import no.callelor.common.model.ModelResult
import no.callelor.service.toModelResult
import no.callelor.feltlogger.features.machine.machinefiles.presentation.MachineFilesUiModel
import no.callelor.library.platform.storage.model.FileInfo as MachineFileEntry
import kotlin.jvm.internal.Ref

// ============================================================
// FlowCollector som gjør lasteresultatet om til UI-tilstand og
// sender den videre. Ved valg av kontrollfil velges filen
// automatisk første gang det bare finnes én.
// ============================================================
internal class FileListCollector(
    private val downstream: FlowCollector<ModelResult<MachineFilesUiModel>>,
    private val title: String,
    private val subtitle: String,
    private val controller: MachineFilesRepository,
    private val arguments: MachineFilesArguments,
    private val autoClickedWhenOneFile: Ref.BooleanRef,
) : FlowCollector<LoadResult<List<MachineFileEntry>>> {

    /**
     * Every upstream result, including progress and failure, produces exactly one downstream
     * state.
     */
    override suspend fun emit(value: LoadResult<List<MachineFileEntry>>) {
        val state: ModelResult<MachineFilesUiModel> = when (value) {
            is LoadFailure -> value.toModelResult(title, subtitle)
            is LoadInProgress -> LoadingState(title = title, subtitle = subtitle)
            is LoadSuccess -> {
                // An empty successful list is shown as an empty state with the control label, not
                // as empty content.
                if (value.data.isEmpty()) {
                    val message = controller.getControlFileUploader().loadControlLabel()
                    EmptyState(message, title, subtitle)
                } else {
                    val uiModel = controller.getControlFileUploader().buildFileItems(arguments, value.data)
                    // Auto-selects only when picking a control file, the list has exactly one
                    // item, and no earlier auto-select has happened.
                    if (arguments is MachineFilesArguments.PickControlFile &&
                        !autoClickedWhenOneFile.element &&
                        uiModel.items.size == 1
                    ) {
                        // The flag is set before selecting, so later emissions, including those
                        // from new collections that share this Ref, never auto-select again.
                        autoClickedWhenOneFile.element = true
                        controller.selectControlFile(uiModel.items.first())
                    }
                    // Content is still emitted after an auto-select, so the list stays visible.
                    ContentState(data = uiModel, title = title, subtitle = subtitle)
                }
            }
        }
        downstream.emit(state)
    }
}
