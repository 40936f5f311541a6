// Stand-in for the PDF generator service that the app config names (`pdfgenerator`): a small HTTP server on this
// machine that answers `POST /generate-pdf` (the body is HTML) with a PDF of the page's text, in order, on A4 pages,
// written with PDFBox. Headings are set larger and bold, table cells of a row on one line. An empty body or another
// path or method is answered as an error (400, 404, 405), a failure while writing as 500. Started with the native
// stand-in (NativeEntry), on the port the store's appConfig.pdfGeneratorPort or the property feltloggstub.pdfPort names.
package feltloggstub

import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import kotlin.concurrent.thread
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.font.PDFont
import org.apache.pdfbox.pdmodel.font.PDType0Font
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts

object PdfService {
    private var server: HttpServer? = null

    /** Starts the server on [port] once; a port already taken is reported to [log] and left alone. */
    @Synchronized
    fun start(port: Int, log: (String) -> Unit) {
        if (server?.address?.port == port) return
        server?.stop(0)
        server = try {
            HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
                createContext("/") { exchange ->
                    val (status, body) = try {
                        when {
                            exchange.requestURI.path != "/generate-pdf" -> 404 to "no such path".toByteArray()
                            exchange.requestMethod != "POST" -> 405 to "POST the HTML".toByteArray()
                            else -> {
                                val html = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
                                if (html.isBlank()) 400 to "empty HTML".toByteArray() else 200 to render(html)
                            }
                        }
                    } catch (e: Exception) {
                        500 to "PDF failed: ${e.message}".toByteArray()
                    }
                    exchange.responseHeaders.add("Content-Type", if (status == 200) "application/pdf" else "text/plain")
                    exchange.sendResponseHeaders(status, body.size.toLong())
                    exchange.responseBody.use { it.write(body) }
                }
                // Started from a daemon thread, so its dispatcher thread is one too and does not keep the program running.
                thread(isDaemon = true) { start() }.join()
            }.also { log("PDF generator on http://127.0.0.1:$port/generate-pdf") }
        } catch (e: java.io.IOException) {
            log("PDF generator: port $port not free (${e.message})")
            null
        }
    }

    /** A line of the page: its text and whether it is a heading. */
    private class Line(val text: String, val heading: Boolean)

    private val blockTags = Regex("(?i)</?(p|div|br|tr|h[1-6]|li|ul|ol|table|thead|tbody|section|header|footer|hr)\\b[^>]*>")

    /** The text of [html] in order, one entry per block; heading blocks marked. */
    private fun lines(html: String): List<Line> {
        val body = html.replace(Regex("(?is)<(head|script|style)\\b.*?</\\1>"), "")
            .replace(Regex("(?i)</t[dh]>\\s*<t[dh]\\b[^>]*>"), "    ")
            .replace(Regex("(?i)<h[1-6]\\b[^>]*>"), "\n\u0001")
        return blockTags.replace(body, "\n").replace(Regex("<[^>]*>"), "").split('\n')
            .map { Line(decode(it.removePrefix("\u0001")).replace(Regex("\\s+"), " ").trim(), it.startsWith("\u0001")) }
            .filter { it.text.isNotEmpty() }
    }

    private fun decode(text: String): String = text
        .replace(Regex("&#(x?)([0-9a-fA-F]+);")) { m ->
            String(Character.toChars(m.groupValues[2].toInt(if (m.groupValues[1].isEmpty()) 10 else 16)))
        }
        .replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
        .replace("&apos;", "'").replace("&amp;", "&")

    private fun font(doc: PDDocument, name: String, fallback: Standard14Fonts.FontName): PDFont =
        PdfService::class.java.getResourceAsStream("/composeResources/app/font/$name")?.use { PDType0Font.load(doc, it) }
            ?: PDType1Font(fallback)

    fun render(html: String): ByteArray = PDDocument().use { doc ->
        val regular = font(doc, "regular_font.ttf", Standard14Fonts.FontName.HELVETICA)
        val bold = font(doc, "bold_font.ttf", Standard14Fonts.FontName.HELVETICA_BOLD)
        val margin = 50f
        val box = PDRectangle.A4
        val width = box.width - 2 * margin
        var stream: PDPageContentStream? = null
        var y = 0f
        fun write(text: String, font: PDFont, size: Float) {
            if (stream == null || y - size * 1.4f < margin) {
                stream?.close()
                val page = PDPage(box).also { doc.addPage(it) }
                stream = PDPageContentStream(doc, page)
                y = box.height - margin
            }
            y -= size * 1.4f
            stream!!.beginText()
            stream!!.setFont(font, size)
            stream!!.newLineAtOffset(margin, y)
            stream!!.showText(text)
            stream!!.endText()
        }
        for (line in lines(html)) {
            val font = if (line.heading) bold else regular
            val size = if (line.heading) 15f else 10f
            // Wraps at word boundaries to the page's width.
            var current = ""
            for (word in line.text.split(' ')) {
                val next = if (current.isEmpty()) word else "$current $word"
                if (current.isNotEmpty() && font.getStringWidth(next) / 1000 * size > width) {
                    write(current, font, size)
                    current = word
                } else current = next
            }
            if (current.isNotEmpty()) write(current, font, size)
        }
        stream?.close()
        if (doc.numberOfPages == 0) doc.addPage(PDPage(box))
        ByteArrayOutputStream().also { doc.save(it) }.toByteArray()
    }
}
