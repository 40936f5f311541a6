/*
 * Pairs a display name with the UnzipAction dispatched when that entry is tapped.
 */
package no.callelor.feltlogger.features.file.unzip.state

data class File(
    val name: String,
    val intent: UnzipAction
)
