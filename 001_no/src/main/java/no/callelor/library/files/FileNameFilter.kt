package no.callelor.library.files

import no.callelor.library.filetypes.OtherProductionFiles
import no.callelor.library.filetypes.StxProductionFiles

/**
 * Production files (StanForD 2010 and classic) are the files whose zipped copy is archived with a
 * volume report; any other file name is refused.
 */
object FileNameFilter {
    fun accepts(fileName: String): Boolean =
        (StxProductionFiles.trackedProductFiles() + OtherProductionFiles.trackedProductFiles())
            .any { fileName.endsWith(it, ignoreCase = true) }
}
