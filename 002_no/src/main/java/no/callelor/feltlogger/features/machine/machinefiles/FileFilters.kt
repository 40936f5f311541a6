/*
 * Turns each kind of MachineFilesArguments into a predicate on file names. Parsed production files
 * accept a suffix from either the Stx or the Other list. A volume pick uses one of the two lists,
 * chosen by isStx. Copying to an attachment accepts every name, and control-file picks defer to
 * ControlFiles.isControlFile. All suffix checks ignore case, and the suffix arrays are fetched
 * once when the filter is built, then reused by the returned lambda for each name.
 */
@file:JvmName("FileFilters")

package no.callelor.feltlogger.features.machine.machinefiles

import no.callelor.library.filetypes.ControlFiles
import no.callelor.library.filetypes.OtherProductionFiles
import no.callelor.library.filetypes.StxProductionFiles

/**
 * The `when` has no else branch, so adding a new MachineFilesArguments subtype stops this from
 * compiling until it gets a filter.
 */
fun createFilter(arguments: MachineFilesArguments): (String) -> Boolean = when (arguments) {
    is MachineFilesArguments.ShowParsedProductionFiles -> {
        val excludeSuffixes = StxProductionFiles.trackedProductFiles()
        // The trailing semicolon is needed: without it Kotlin would read the next-line lambda as a
        // trailing-lambda argument to trackedProductFiles().
        val includeSuffixes = OtherProductionFiles.trackedProductFiles();
        { fileName -> matchesEitherSuffix(excludeSuffixes, includeSuffixes, fileName) }
    }

    is MachineFilesArguments.PickVolumeFile -> {
        // For example, a supplierName ending with a suffix from the Other list makes isStx false,
        // so the Other list is used; any other name uses the Stx list.
        val suffixes = if (arguments.isStx()) {
            StxProductionFiles.trackedProductFiles()
        } else {
            OtherProductionFiles.trackedProductFiles()
        }
        { fileName -> matchesAnySuffix(suffixes, fileName) }
    }

    is MachineFilesArguments.CopyProductionFilesToAttachment -> { _ -> true }

    is MachineFilesArguments.PickControlFile -> {
        { fileName -> ControlFiles.isControlFile(fileName) }
    }
}

/**
 * Both arrays act as accept lists and are scanned in order, and the first case-insensitive suffix
 * hit returns true; two empty arrays return false.
 */
private fun matchesEitherSuffix(
    excludeSuffixes: Array<String>,
    includeSuffixes: Array<String>,
    fileName: String,
): Boolean {
    for (suffix in excludeSuffixes) {
        if (fileName.endsWith(suffix, ignoreCase = true)) return true
    }
    for (suffix in includeSuffixes) {
        if (fileName.endsWith(suffix, ignoreCase = true)) return true
    }
    return false
}

/**
 * An empty array returns false, so that filter would hide every file.
 */
private fun matchesAnySuffix(suffixes: Array<String>, fileName: String): Boolean {
    for (suffix in suffixes) {
        if (fileName.endsWith(suffix, ignoreCase = true)) return true
    }
    return false
}

/**
 * Whether the volume pick is for StanForD 2010 production files (the ones the volume report reads):
 * so unless the supplier file it names is a classic production file, in any case.
 */
internal fun MachineFilesArguments.PickVolumeFile.isStx(): Boolean =
    OtherProductionFiles.trackedProductFiles().none { supplierName.endsWith(it, ignoreCase = true) }
