package no.callelor.feltlogger.app

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import no.callelor.library.storage.files.observeFiles

/**
 * Maps a nullable path to a flow of machine ids; a null path emits a single null instead of
 * observing files.
 */
class MachineIdTransform(private val controller: MainViewModel) : suspend (FlowCollector<String?>, String?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<String?>, value: String?) {
        collector.emitAll(
            value?.let { v ->
                MachineIdFlow(controller.timer.observeFiles(v) { true }, controller)
            } ?: flowOf(null)
        )
    }
}
