package no.callelor.feature.files

import java.io.File
import no.callelor.library.filetypes.OtherProductionFiles
import no.callelor.library.filetypes.StxProductionFiles

/** How a local file is opened: in another program, in one of the program's own viewers, or not at all. */
enum class OpenType {
    /** In the program the system opens the file type with. */
    External,
    /** In the production file parser (machine production files). */
    Parser,
    /** In the zip file viewer. */
    Compressed,
    Image,
    PDF,
    /** No path was given. */
    MissingPath,
    /** The file is not there. */
    Failed,
}

/**
 * Decides how a local file is opened, by its name: machine production files go to the parser, zip
 * files to the zip viewer, images and PDF files to the file viewer, and any other file to the
 * system's program for it.
 */
class OpenLocalFileService {

    fun getOpenType(path: String?): OpenType {
        if (path.isNullOrBlank()) return OpenType.MissingPath
        val file = File(path)
        if (!file.isFile) return OpenType.Failed
        val name = file.name.lowercase()
        return when {
            (StxProductionFiles.trackedProductFiles() + OtherProductionFiles.trackedProductFiles()).any { name.endsWith(it) } -> OpenType.Parser
            name.endsWith(".zip") -> OpenType.Compressed
            imageSuffixes.any { name.endsWith(it) } -> OpenType.Image
            name.endsWith(".pdf") -> OpenType.PDF
            else -> OpenType.External
        }
    }

    /** The same decision under the name the file viewer asks it by. */
    fun detect(path: String?): OpenType = getOpenType(path)

    private companion object {
        val imageSuffixes = listOf(".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp")
    }
}
