package no.callelor.feltlogger.datasources.reports.cache

import no.callelor.feltlogger.datasources.gateway.ControlFileRepository

/**
 * Reads which machine a control file belongs to: the file's name and bytes go to the native
 * side, which answers with the machine id, or null when it could not tell.
 */
class ReportCache(private val repository: ControlFileRepository) {

    suspend fun save(fileName: String, bytes: ByteArray): String? =
        repository.processControlFile(fileName, bytes)
}
