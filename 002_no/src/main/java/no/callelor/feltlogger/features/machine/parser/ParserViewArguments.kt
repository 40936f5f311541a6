package no.callelor.feltlogger.features.machine.parser

import kotlinx.serialization.Serializable

/**
 * The machine file to parse: its name and local path, and the ssid of the box it came from
 * ("no_ssid" when it was opened from a local file). The view model reads them as fileName and
 * filePath.
 */
@Serializable
data class ParserViewArguments(
    val localFileName: String,
    val localFilePath: String,
    val ssid: String,
) : java.io.Serializable {
    val fileName: String get() = localFileName
    val filePath: String get() = localFilePath
}
