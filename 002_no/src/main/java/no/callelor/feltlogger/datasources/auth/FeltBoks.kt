/*
 * Holds a FeltBoks's SSID, password, alias, and harvester and forwarder flags.
 */
package no.callelor.feltlogger.datasources.auth

data class FeltBoks(
    val ssid: String,
    val password: String,
    val alias: String,
    val harvester: Boolean,
    val forwarder: Boolean
)
