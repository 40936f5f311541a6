/*
 * Renders a small HTML report through the container's PdfDataSource and reads the PDF's text back
 * with PDFBox. The init block runs before the app property is initialized. It takes a free port by
 * opening and closing a ServerSocket on port 0 and puts the port in a system property, so it is
 * set before the container starts.
 */
package no.callelor.feltlogger.datasources.pdf

import java.net.ServerSocket
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.runBlocking
import no.callelor.feltlogger.AppContainerRig
import org.apache.pdfbox.Loader
import org.apache.pdfbox.text.PDFTextStripper
import org.kodein.di.instance

/** A report's HTML rendered to a PDF as the share button does: the app config's PDF service (the stand-in) writes it. */
class PdfDataSourceTest {

    init {
        System.setProperty("feltloggstub.pdfPort", ServerSocket(0).use { it.localPort }.toString())
    }

    private val app = AppContainerRig("pdf")

    @AfterTest
    fun cleanUp() = app.close()

    @Test
    fun aReportsHtmlBecomesAPdfOfItsText() = runBlocking {
        val html = "<html><head><title>x</title></head><body><h1>teigen.hpr</h1>" +
            "<table><tr><td>MachineKey</td><td>MK-7731</td></tr><tr><td>Stems</td><td>42 &amp; more</td></tr></table></body></html>"

        val file = app.di.instance<PdfDataSource>().renderPdf(html, "Report.1", "FB-0501")

        // The dot in the report name becomes a hyphen and the name is lower-cased before the
        // second argument is appended.
        assertEquals("report-1-FB-0501.pdf", file.name)
        val text = Loader.loadPDF(file).use { PDFTextStripper().getText(it) }
        assertEquals(listOf("teigen.hpr", "MachineKey MK-7731", "Stems 42 & more"), text.lines().map { it.trim().replace(Regex("\\s+"), " ") }.filter { it.isNotEmpty() })
    }
}
