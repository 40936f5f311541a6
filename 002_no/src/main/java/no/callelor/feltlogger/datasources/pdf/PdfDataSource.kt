/*
 * Renders HTML to PDF bytes through the configured PDF service on the IO dispatcher and writes
 * them to a file from the registry.
 */
package no.callelor.feltlogger.datasources.pdf

import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import no.callelor.common.model.registry.DataSourceRegistry
import no.callelor.feltlogger.datasources.api.ApiSource
import no.callelor.feltlogger.datasources.gateway.AppConfigLoader

class PdfDataSource(
    private val apiClient: ApiSource,
    private val configRepository: AppConfigLoader,
    private val fileDirectory: DataSourceRegistry
) {
    /**
     * Counts untitled renders on this instance, so the first one is numbered 1.
     */
    private var counter: Int = 0

    suspend fun renderPdf(html: String, fileTitle: String, ssid: String): File {
        return withContext(Dispatchers.IO) {
            val pdf = apiClient.generatePdf(configRepository.getAppConfig().pdfService, html)

            // For example, title "Report.v2" with ssid "abc" becomes "report-v2-abc.pdf", and an
            // empty title becomes "feltlogg-1-abc.pdf".
            val fName = if (fileTitle.isNotEmpty()) {
                fileTitle.replace(".", "-").lowercase(Locale.getDefault())
            } else "feltlogg-${++counter}"

            val file = fileDirectory.getFile("$fName-$ssid.pdf")
            // Without append mode, an existing file of that name is truncated, and use closes the
            // stream even if the write throws.
            FileOutputStream(file).use {
                it.write(pdf)
            }
            return@withContext file
        }
    }
}
