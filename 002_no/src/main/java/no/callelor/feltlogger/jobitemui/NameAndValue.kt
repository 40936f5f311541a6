/*
 * A label paired with its text, rendered by InfoRow as "name: value".
 */
package no.callelor.feltlogger.jobitemui

data class NameAndValue(
    val name: String,
    val value: String,
)
