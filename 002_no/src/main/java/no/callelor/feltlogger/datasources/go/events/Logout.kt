/*
 * Callback event whose only payload is the orgNum string.
 */
package no.callelor.feltlogger.datasources.go.events

data class Logout(
    val orgNum: String,
) : CallbackEvent()
