/*
 * Holds the name and path of a local zip file, serializable by both kotlinx and Java.
 */
package no.callelor.feltlogger.features.file.unzip

import kotlinx.serialization.Serializable

@Serializable
data class ZipFileViewArgument(
    val localFileName: String,
    val localFilPath: String,
) : java.io.Serializable
