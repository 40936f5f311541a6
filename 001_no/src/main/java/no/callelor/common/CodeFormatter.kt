package no.callelor.common

/**
 * Turns a code (a downloaded file's name as the service sent it) into the text it is saved and
 * shown under: the name without surrounding blanks. Path parts are kept as they are.
 */
object CodeFormatter {
    fun format(code: String): String = code.trim()
}
