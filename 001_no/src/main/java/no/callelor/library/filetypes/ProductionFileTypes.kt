package no.callelor.library.filetypes

/**
 * StanForD 2010 production files, the ones the machine files screen tracks for STX machines.
 */
object StxProductionFiles {
    fun trackedProductFiles(): Array<String> = arrayOf(".hpr", ".fpr", ".hqc", ".fqc", ".thp", ".mom")
}

/**
 * Classic StanForD production files, tracked for the other machines.
 */
object OtherProductionFiles {
    fun trackedProductFiles(): Array<String> = arrayOf(".pri", ".prd", ".stm", ".prl", ".ktr", ".drf")
}

/**
 * Control files: the instruction files sent to the machine (StanForD 2010 and classic).
 */
object ControlFiles {
    private val suffixes = arrayOf(".pin", ".oin", ".spi", ".ogi", ".foi", ".fdi", ".apt")

    fun isControlFile(fileName: String): Boolean = suffixes.any { fileName.endsWith(it, ignoreCase = true) }
}
