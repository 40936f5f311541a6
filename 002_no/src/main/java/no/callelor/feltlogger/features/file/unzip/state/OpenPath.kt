/*
 * An UnzipAction carrying a path; the screen's optional GeoZip button dispatches one.
 */
package no.callelor.feltlogger.features.file.unzip.state

class OpenPath(
    val path: String
) : UnzipAction()
