/*
 * Loaded state: an optional GeoZip open action plus the entries, shown in list order.
 */
package no.callelor.feltlogger.features.file.unzip.state

data class Unzipped(
    val openGeoZipIntent: OpenPath?,
    val files: List<File>
) : UnzipState()
