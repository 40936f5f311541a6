package no.callelor.library.volumefile

/**
 * Harvester production files (StanForD hpr, and the classic pri and prd).
 */
object HarvesterFileMatcher {
    private val extensions = setOf("hpr", "pri", "prd")

    fun matches(fileName: String): Boolean = fileName.substringAfterLast('.', "").lowercase() in extensions
}

/**
 * Forwarder production files (StanForD fpr).
 */
object ForwarderFileMatcher {
    private val extensions = setOf("fpr")

    fun matches(fileName: String): Boolean = fileName.substringAfterLast('.', "").lowercase() in extensions
}
