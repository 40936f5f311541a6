/*
 * Builds a flow of UI states for one (control folder path, upload-blocked) pair and emits all of
 * it into the collector. With no folder path, the result is a single error state holding the
 * control label. Otherwise the folder's files are read with an optional age limit and mapped
 * through MappingFlow. That flow shares the auto-select flag with FileListCollector.
 */
package no.callelor.feltlogger.features.machine.machinefiles

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import no.callelor.common.model.ErrorState
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.features.machine.machinefiles.presentation.MachineFilesPresenter
import no.callelor.feltlogger.features.machine.machinefiles.presentation.MachineFilesUiModel
import no.callelor.library.platform.storage.model.FileInfo as MachineFileEntry

// ============================================================
//    For hver (controlFolderPath, uploadBlocked)-emisjon bygger vi
//    en "inner flow" og sender den videre med emitAll().
// ============================================================
internal class MachineFileLoader(
    private val repository: MachineFilesRepository,
    private val type: MachineFilesArguments,
    private val fileFilter: (MachineFileEntry) -> Boolean,
    private val autoClickedWhenOneFile: Ref.BooleanRef,
) {
    suspend operator fun invoke(
        collector: FlowCollector<ModelResult<MachineFilesUiModel>>,
        t: Pair<String?, Boolean>,
    ) {
        // The pair is destructured in PairingLambda's order: path first, blocked flag second.
        val (controlFolderPath, uploadBlocked) = t

        // Antall dager gjøres om til millisekunder; ingen grense når uploadBlocked er satt
        val maxSizeMb = repository.readMaxFileSizeMb()
        // A read value of 2 gives 2 × 24 × 60 × 60 × 1000 = 172,800,000 ms. When uploads are
        // blocked, readFiles receives null.
        val maxAgeMillis =
            if (uploadBlocked) null else maxSizeMb * 24L * 60L * 60L * 1000L

        // A null path skips the title lookup and the file read entirely. Only the label lookup
        // runs.
        val innerFlow: Flow<ModelResult<MachineFilesUiModel>> = if (controlFolderPath == null) {
            val error = repository.getControlFileUploader().loadControlLabel()
            flowOf(ErrorState(error))
        } else {
            val title = repository.getControlFileUploader().getDisplayTitle(type)
            val subtitle = MachineFilesPresenter.resolveTitle(type, controlFolderPath)

            // Les filer i kontrollmappen
            val machineFlow = repository.getDispatchers().readFiles(
                controlFolderPath,
                maxAgeMillis,
                fileFilter,
            )

            // The title comes from the argument type, and the subtitle comes from the type
            // together with the folder path.
            MappingFlow(
                upstream = machineFlow,
                title = title,
                subtitle = subtitle,
                controller = repository,
                arguments = type,
                autoClickedWhenOneFile = autoClickedWhenOneFile
            )
        }

        // emitAll suspends until the inner flow completes, so this invocation stays busy for as
        // long as readFiles keeps emitting.
        collector.emitAll(innerFlow)
    }
}
