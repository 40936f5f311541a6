/*
 * Associates a name with a Volumes record, both held as read-only values.
 */
package no.callelor.feltlogger.pickup

data class TotalVolume(
    val name: String,
    val volumes: Volumes
)
