/*
 * A flow of machine ids. Each collect runs the source file-list flow through a new
 * MachineIdCollector, which sends one id or null for each source emission.
 */
package no.callelor.feltlogger.app

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.model.Result2
import no.callelor.library.platform.storage.model.FileInfo as StoredFile

class MachineIdFlow(
    private val flow: Flow<Result2<List<StoredFile>>>,
    private val controller: MainViewModel
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(MachineIdCollector(collector, controller))
    }
}
