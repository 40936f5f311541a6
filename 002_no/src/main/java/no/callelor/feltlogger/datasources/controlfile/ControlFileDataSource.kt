/*
 * Exposes an organisation's control file data as flows that rerun after each counted upload. A
 * shared counter state flow links writes to reads. storeAndCount uploads through the repository
 * and then raises the counter. writeFlow and queryRecords apply transformLatest to the counter, so
 * each raise cancels the running upload or last-file flow and starts a fresh one. queryRecords
 * also restarts on ControlFile events for the same orgNum.
 */
package no.callelor.feltlogger.datasources.controlfile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import no.callelor.common.ControlFileReminderDto
import no.callelor.common.ControlFileReport
import no.callelor.feltlogger.app.SuspendCallback
import no.callelor.feltlogger.datasources.gateway.ControlFileRepository
import no.callelor.feltlogger.datasources.go.events.CallbackFlow
import no.callelor.feltlogger.datasources.go.events.ControlFile

class ControlFileDataSource (
    private val repository: ControlFileRepository,
    private val dataSource: CallbackFlow
) {

    internal val tag = "ControlFileDataSource"

    /** The repository under the name the control file calls use. */
    internal val store: ControlFileRepository get() = repository
    /**
     * Starts at 0 and rises by one per upload, for example 0 to 1. Restarted flows receive the new
     * value.
     */
    private val counter: MutableStateFlow<Int> = MutableStateFlow(0)

    fun writeFlow(
        orgNum: String,
        machineId: String,
        controlFileBytes: ByteArray
    ): Flow<ControlFileReminderDto?> {
                return counter.transformLatest {
                    with(ControlFileUploadFlow(this@ControlFileDataSource, orgNum, machineId, controlFileBytes)) { invoke(it) }
                }
            }


    suspend fun isStored(orgNum: String): Boolean {
        return  repository.isControlFileFeatureEnabled(orgNum)
    }


    suspend fun storeAndCount(orgNum: String, machineId: String, fileName: String, fileType: String, fileTitle: String, controlFileBytes: ByteArray) {
        repository.uploadControlFile(orgNum, machineId, fileName, fileType, fileTitle, controlFileBytes)
        // A different value is needed because a state flow drops a value equal to its current one.
        // This line runs only after the upload returns, so a failing upload leaves the count
        // unchanged.
        counter.emit(counter.value + 1)
    }

    fun queryRecords(orgNum: String, machineId: String): Flow<ControlFileReport?> {
        return dataSource.flow
            .filterIsInstance<ControlFile>()
            .filter { it.orgNum == orgNum }
            .onStart {
                // Seeds the chain so records load at once instead of waiting for the first
                // matching event.
                emit(ControlFile(orgNum, 0))
            }.transformLatest {
                // Restarts on every matching event and on every counter change
                emitAll(counter.transformLatest {
                    with(LastControlFileFlow(this@ControlFileDataSource, orgNum, machineId)) { invoke(it) }
                })
            }
    }

    suspend fun save(orgNum: String, bytes: ByteArray, callback: SuspendCallback) = callback(repository.processControlFile(orgNum, bytes))

}
