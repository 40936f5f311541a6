/*
 * Destination with no screen that shares one local file, leaving both back-stack flags false.
 */
package no.callelor.feltlogger.features.destination

data class ShareFile(val localFilePath: String, val fileName: String, val addCalleLorEmail: Boolean = false) : Destination()
