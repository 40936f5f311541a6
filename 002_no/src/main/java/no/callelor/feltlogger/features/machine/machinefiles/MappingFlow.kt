/*
 * A cold Flow: nothing runs until collect is called. Each collect collects upstream again, using a
 * new FileListCollector bound to that caller. Title, subtitle, arguments and repository are fixed
 * at construction. The BooleanRef is the only mutable state, so an automatic selection made during
 * one collection still counts in later ones.
 */
package no.callelor.feltlogger.features.machine.machinefiles

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.model.LoadResult
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.features.machine.machinefiles.presentation.MachineFilesUiModel
import no.callelor.library.platform.storage.model.FileInfo as MachineFileEntry
import kotlin.jvm.internal.Ref

// ============================================================
// Flow som gjør hvert lasteresultat fra upstream om til
// UI-tilstand via FileListCollector
// ============================================================
internal class MappingFlow(
    private val upstream: Flow<LoadResult<List<MachineFileEntry>>>,
    private val title: String,
    private val subtitle: String,
    private val controller: MachineFilesRepository,
    private val arguments: MachineFilesArguments,
    private val autoClickedWhenOneFile: Ref.BooleanRef,
) : Flow<ModelResult<MachineFilesUiModel>> {

    override suspend fun collect(collector: FlowCollector<ModelResult<MachineFilesUiModel>>) {
        // Each upstream result produces exactly one downstream state. Completion or an exception
        // from upstream ends this collect.
        upstream.collect(
            FileListCollector(
                downstream = collector,
                title = title,
                subtitle = subtitle,
                controller = controller,
                arguments = arguments,
                autoClickedWhenOneFile = autoClickedWhenOneFile
            )
        )
    }
}
