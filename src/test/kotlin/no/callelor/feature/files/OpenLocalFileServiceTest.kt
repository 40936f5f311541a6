/*
 * Checks how OpenLocalFileService sorts a path into an OpenType. Small files with different
 * extensions go into a temporary folder, each path is classified, and the folder is removed at the
 * end.
 */
package no.callelor.feature.files

import java.io.File
import kotlin.io.path.createTempDirectory
import kotlin.test.Test
import kotlin.test.assertEquals

class OpenLocalFileServiceTest {

    @Test
    fun productionFilesGoToTheParserZipsToTheZipViewerAndOtherFilesOutside() {
        val dir = createTempDirectory("open-type").toFile()
        fun file(name: String) = File(dir, name).apply { writeText("x") }.path
        val service = OpenLocalFileService()

        assertEquals(OpenType.Parser, service.getOpenType(file("harvest.HPR")))
        assertEquals(OpenType.Compressed, service.getOpenType(file("job.zip")))
        assertEquals(OpenType.PDF, service.getOpenType(file("report.pdf")))
        assertEquals(OpenType.External, service.getOpenType(file("notes.docx")))
        // This file was never written, so its path comes back as Failed even though its extension
        // is one the service opens as PDF.
        assertEquals(OpenType.Failed, service.getOpenType(File(dir, "gone.pdf").path))
        assertEquals(OpenType.MissingPath, service.getOpenType(""))
        dir.deleteRecursively()
    }
}
