/*
 * One login: organisation number, user name and password; teams list several.
 */
package no.callelor.feltlogger.datasources.auth

data class SkogDataLogin(
    val orgNum: String,
    val userName: String,
    val password: String
)
