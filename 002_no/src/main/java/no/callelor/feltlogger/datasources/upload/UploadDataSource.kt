/*
 * Stores and reads control files through ControlFileQueries, running the reads and the insert on
 * the ag.d() context. saveFile wraps the given bytes, names and ids in a ControlFileDb stamped
 * with the current time. loadPendingFiles returns the controlFiles query result once, and
 * observePendingFiles exposes the same query as a flow.
 */
package no.callelor.feltlogger.datasources.upload

import b.a.a.b.a
import kotlinx.coroutines.ag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.c
import kotlinx.coroutines.withContext
import no.callelor.feltlogger.core.ControlFileDb
import no.callelor.feltlogger.core.ControlFileQueries
import obfshim.*

class UploadDataSource(private val database: ControlFileQueries) {

    // Observes the control file query as a flow, mapped on the ag.d() dispatcher
    fun observePendingFiles(): Flow<ControlFileDb> {
        return database.controlFiles()
            .a()
            .a(ag.d())
            .c()
    }

    suspend fun loadPendingFiles(): List<ControlFileDb> = withContext(ag.d()) {
        return@withContext database.controlFiles().b()
    }

    suspend fun saveFile(
        ssid: String,
        machineId: String,
        fileName: String,
        fileBytes: ByteArray,
    ) = withContext(ag.d()) {
        // lastConnectedSystemTime is set to the moment of saving, in epoch milliseconds, not taken
        // from the caller.
        database.insertControlFile(
            ControlFileDb(
                lastConnectedSystemTime = System.currentTimeMillis(),
                fileName = fileName,
                fileBytes = fileBytes,
                ssid = ssid,
                machineId = machineId
            )
        )
    }
}
