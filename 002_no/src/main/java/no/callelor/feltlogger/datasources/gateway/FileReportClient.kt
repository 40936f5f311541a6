/*
 * Exposes one named operation that reads a report from a local file path through the initializer's
 * storage.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.feltlogger.datasources.go.init.GoInitializer
import no.callelor.service.call

class FileReportClient(private val client: GoInitializer) {

    suspend fun reportFromFile(filePath: String) = call("ReportFromFile") {
        client.storage.readReportFromFile(filePath)
    }
}
