package no.callelor.feltlogger.app

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import no.callelor.library.filetypes.ControlFiles
import no.callelor.library.storage.files.observeFiles

/**
 * Maps a nullable path to a flow of machine ids, read from the control files in that folder (the program's own
 * files there, such as a report's zip, name no machine); a null path emits a single null instead of
 * observing files.
 */
class MachineIdTransform(private val controller: MainViewModel) : suspend (FlowCollector<String?>, String?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<String?>, value: String?) {
        collector.emitAll(
            value?.let { v ->
                MachineIdFlow(controller.timer.observeFiles(v) { ControlFiles.isControlFile(it) }, controller)
            } ?: flowOf(null)
        )
    }
}
