/*
 * Turns each result holding a list of stored control files into a machine id. It uses the newest
 * file, asks the report cache for the id while saving the file's bytes, and stores the file when
 * the id is not blank.
 */
package no.callelor.feltlogger.app

import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.Logger
import no.callelor.common.model.Result2
import no.callelor.feltlogger.AppInfo
import no.callelor.library.platform.storage.model.FileInfo as StoredFile

class MachineIdCollector<T : List<StoredFile>>(
    private val collector: FlowCollector<String?>,
    private val controller: MainViewModel
) : FlowCollector<Result2<T>> {
    override suspend fun emit(value: Result2<T>) {
        val v = value.data
        // The most recent control file is used
        val v2 = v?.maxByOrNull { f -> f.lastModified }
        val machineId = v2?.let { af ->
            val bytes = File(af.path).readBytes()
            controller.reportCache.save(af.name, bytes).also { id ->
                Logger.info(controller.tag, "Machine id from control file ${af.name} is: '$id'")

                id?.takeIf { it.isNotBlank() }?.let {
                    controller.reportStore.saveFile(AppInfo.clientId(), it, af.name, bytes)

                    Logger.info(controller.tag, "Machine id: $it saved")
                }
            }
        }

        // Null goes downstream when the result has no data, the list is empty or the cache gives
        // null. A blank id is emitted unchanged.
        collector.emit(machineId)
    }
}
